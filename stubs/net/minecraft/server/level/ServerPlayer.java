// Stand-in for Minecraft 1.20.1: a player on the server, with a permission level and a teleport across levels.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private final MinecraftServer server;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	/**
	 * This stub only moves the entity between levels and sets its position; the real method also
	 * updates the client with packets.
	 */
	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		if (level != m_9236_()) {
			m_9236_().removeEntity(this);
			setLevel(level);
			level.m_7967_(this);
		}
		m_7678_(x, y, z, yRot, xRot);
	}

	@Override
	public boolean m_20310_(int permissionLevel) {
		return permissionLevel() >= permissionLevel;
	}

	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, permissionLevel(), server, this);
	}

	/**
	 * Operators have level 4, everyone else 0.
	 */
	private int permissionLevel() {
		return server.m_6846_().m_11303_(m_36316_()) ? 4 : 0;
	}
}
