// Stand-in for Minecraft 1.20.1: a vertex sink; nothing is rendered in 3D here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
