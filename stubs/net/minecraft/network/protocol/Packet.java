// Stand-in for Minecraft 1.20.1: a network packet; vanilla packets are not modelled.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
