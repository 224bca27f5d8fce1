// Stand-in for Minecraft's CollisionContext (plain, for running the mod here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};
    static CollisionContext empty() { return EMPTY; }
}
