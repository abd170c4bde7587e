// Stand-in for Minecraft 1.20.1: only the type; nothing is rendered in 3D here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
