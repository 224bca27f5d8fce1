// Stand-in for Kaleidoscope Contraption's seat backends.
package com.sshakusora.kaleidoscope_contraption.api.seat;

public enum ContraptionSeatBackends {
    // Tavern seats: the player rides the contraption entity.
    TAVERN
}
