// Stand-in for Minecraft 1.20.1: an effect kind.
package net.minecraft.world.effect;

public class MobEffect {
}
