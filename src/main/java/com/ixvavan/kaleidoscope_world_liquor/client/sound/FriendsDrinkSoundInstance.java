/*
 * A tickable record-category sound placed at an entity and moved to the entity's position on every
 * tick, at volume 4 with linear falloff in absolute world coordinates. It ends when its stopped
 * flag is set, either by stop from the handler or by its own tick once the entity is removed, dead
 * or without a level.
 */
package com.ixvavan.kaleidoscope_world_liquor.client.sound;

import com.ixvavan.kaleidoscope_world_liquor.init.ModSounds;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

/**
 * Spatial "Friends drink" sound that follows a buffed entity. It stops itself once the
 * entity is removed or dead; {@link com.ixvavan.kaleidoscope_world_liquor.client.event.FriendsDrinkSoundEvent}
 * stops it otherwise.
 */
public class FriendsDrinkSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
    private final Entity entity;
    private boolean stopped;

    public FriendsDrinkSoundInstance(Entity entity) {
        super(ModSounds.MUSIC_DISC_FRIENDS_DRINK.get(), SoundSource.RECORDS, RandomSource.create());
        this.entity = entity;
        this.volume = 4.0F;
        this.pitch = 1.0F;
        this.attenuation = SoundInstance.Attenuation.LINEAR;
        this.relative = false;
        // Sets the starting position before the first tick so the sound begins at the entity.
        updatePosition();
    }

    public Entity getEntity() {
        return entity;
    }

    public void stop() {
        this.stopped = true;
    }

    public boolean isStopped() {
        // The sound engine reads this through TickableSoundInstance and ends playback once it
        // returns true.
        return stopped;
    }

    private void updatePosition() {
        this.x = entity.getX();
        this.y = entity.getY();
        this.z = entity.getZ();
    }

    @Override
    public void tick() {
        if (entity.isRemoved() || !entity.isAlive() || entity.level() == null) {
            stopped = true;
            return;
        }
        updatePosition();
    }
}
