package net.mcreator.backroomslifeform;

import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Path;
import java.util.List;

import net.mcreator.backroomslifeform.client.BackroomsDimensionClientEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * The host's part for the tests: the mod loaded as the example loads it, servers over temporary
 * worlds, and the client.
 */
final class Host {
	private Host() {
	}

	static MinecraftServer server(Path world) throws Exception {
		ModLoader.loadMod(BackroomsLifeformMod.class, Dist.CLIENT);
		return new MinecraftServer(world);
	}

	static ServerPlayer player(MinecraftServer server, String name, boolean operator) {
		ServerPlayer player = server.m_6846_().placeNewPlayer(name);
		if (operator) {
			server.m_6846_().m_5749_(player.m_36316_());
		}
		return player;
	}

	/**
	 * The client plays as this player, with no screen open and no blackout left from another test.
	 */
	static void playAs(ServerPlayer player) {
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91073_ = new ClientLevel();
		minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, player.m_36316_());
		minecraft.m_91152_(null);
		BackroomsDimensionClientEvents.apply(false, 0, 0);
	}

	/**
	 * Ticks the server and then the client.
	 */
	static void tick(MinecraftServer server, int ticks) {
		for (int tick = 0; tick < ticks; tick++) {
			server.tickServer();
			Minecraft.m_91087_().tick();
		}
	}

	static int centrePixel() {
		return Minecraft.m_91087_().renderFrame().image().getRGB(240, 210);
	}

	static String last(List<Component> lines) {
		return lines.isEmpty() ? null : lines.get(lines.size() - 1).getString();
	}

	static AbstractWidget button(Screen screen, String label) {
		return screen.m_6702_().stream().filter(widget -> widget.m_6035_().getString().equals(label)).findFirst().orElseGet(() -> fail("no button " + label));
	}
}
