// Stand-in for Minecraft 1.20.1: a server with its levels, players, commands and a tick posting Forge's events.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final Path worldFolder;
	private int tickCount;

	/**
	 * Host part: starts a server over the world folder, with its overworld.
	 */
	public MinecraftServer(Path worldFolder) {
		this.worldFolder = worldFolder;
		addLevel(Level.f_46428_);
		ServerLifecycleHooks.handleServerAboutToStart(this);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
	}

	/**
	 * Host part: adds a level, its saved data under dimensions/NAMESPACE/PATH in the world folder.
	 */
	public ServerLevel addLevel(ResourceKey<Level> dimension) {
		Path folder = dimension == Level.f_46428_ ? worldFolder : worldFolder.resolve("dimensions").resolve(dimension.m_135782_().getNamespace()).resolve(dimension.m_135782_().getPath());
		ServerLevel level = new ServerLevel(this, dimension, folder.resolve("data"));
		levels.put(dimension, level);
		return level;
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public int m_129921_() {
		return tickCount;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	/**
	 * Host part: one server tick.
	 */
	public void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		tickCount++;
		for (ServerLevel level : levels.values()) {
			level.tick();
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}

	/**
	 * Host part: saves every level's data and stops.
	 */
	public void stopServer() {
		for (ServerLevel level : levels.values()) {
			level.m_8895_().m_78151_();
		}
		ServerLifecycleHooks.handleServerStopped(this);
	}
}
