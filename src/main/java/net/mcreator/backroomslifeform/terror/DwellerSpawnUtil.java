package net.mcreator.backroomslifeform.terror;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public final class DwellerSpawnUtil {
	private DwellerSpawnUtil() {
	}

	/**
	 * True when the player's view points at the target: the dot product of the normalised view
	 * vector and the normalised vector from the eyes to the target is above the threshold.
	 */
	public static boolean isPlayerLookingAt(Player player, Vec3 target, double threshold) {
		Vec3 view = player.m_20252_(1.0F).m_82541_();
		Vec3 toTarget = target.m_82546_(player.m_146892_()).m_82541_();
		return view.m_82526_(toTarget) > threshold;
	}
}
