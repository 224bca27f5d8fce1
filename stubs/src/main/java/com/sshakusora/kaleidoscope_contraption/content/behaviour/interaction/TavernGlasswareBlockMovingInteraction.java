// Stand-in for Kaleidoscope Contraption's glassware (cocktail) interaction on contraptions; clicks are not modelled.
package com.sshakusora.kaleidoscope_contraption.content.behaviour.interaction;

public class TavernGlasswareBlockMovingInteraction extends DrinkBlockMovingInteraction {
}
