// Stand-in for Minecraft 1.20.1: a player's open container; there is no client connection to sync.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
	public void m_38946_() {
	}
}
