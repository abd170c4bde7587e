// Stand-in for Minecraft 1.20.1: only the type events hand out.
package net.minecraft.world.level;

public interface LevelAccessor {
}
