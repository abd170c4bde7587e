// Stand-in for Minecraft 1.20.1: nothing walks; the stand-in has no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
	public boolean m_5624_(Entity target, double speed) {
		return true;
	}

	public void m_26573_() {
	}
}
