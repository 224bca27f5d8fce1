package com.ixvavan.kaleidoscope_world_liquor.compat.create;

import com.zurrtum.create.content.contraptions.actors.seat.SeatInteractionBehaviour;

/**
 * Pseudo-seat interaction; all behaviour comes from the parent SeatInteractionBehaviour.
 */
public class ChairMovingInteraction extends SeatInteractionBehaviour {
}
