// Stand-in for Minecraft 1.20.1: the players online, the operators, joining and respawning.
package net.minecraft.server.players;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Set<UUID> operators = new HashSet<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	public ServerPlayer m_11259_(UUID uuid) {
		return players.stream().filter(player -> player.m_20148_().equals(uuid)).findFirst().orElse(null);
	}

	public void m_5749_(GameProfile profile) {
		operators.add(profile.getId());
	}

	public boolean m_11303_(GameProfile profile) {
		return operators.contains(profile.getId());
	}

	/**
	 * Host part: an offline-mode player joins at the overworld spawn.
	 */
	public ServerPlayer placeNewPlayer(String name) {
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), profile);
		placeAtSpawn(player);
		return player;
	}

	/**
	 * A new player object replaces the old one at the overworld spawn: the clone event first, then
	 * the spawn position, then the respawn event, in the game's order.
	 */
	public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
		players.remove(old);
		old.m_9236_().removeEntity(old);
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), old.m_36316_());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
		placeAtSpawn(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
		return player;
	}

	private void placeAtSpawn(ServerPlayer player) {
		ServerLevel overworld = server.m_129783_();
		BlockPos spawn = overworld.m_220360_();
		overworld.m_7967_(player);
		player.m_8999_(overworld, spawn.m_123341_() + 0.5D, spawn.m_123342_(), spawn.m_123343_() + 0.5D, 0.0F, 0.0F);
		players.add(player);
	}
}
