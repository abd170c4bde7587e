/*
 * Checks the control panel round trip and the rules of BackroomsServerConfig and
 * BackroomsDifficulty: setter bounds, option aliases, difficulty cycling and scaling, snapshot
 * serialisation, and the permission check in ServerBackroomsConfigActionPacket. The config values
 * are static and shared across tests, so restoreDefaults resets the ones the tests change after
 * each test.
 */
package net.mcreator.backroomslifeform;

import static net.mcreator.backroomslifeform.config.BackroomsServerConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import io.netty.buffer.Unpooled;
import net.mcreator.backroomslifeform.client.screen.BackroomsConfigScreen;
import net.mcreator.backroomslifeform.config.BackroomsConfigSnapshot;
import net.mcreator.backroomslifeform.config.BackroomsDifficulty;
import net.mcreator.backroomslifeform.network.ClientBackroomsConfigPacket;
import net.mcreator.backroomslifeform.network.ServerBackroomsConfigActionPacket;
import net.mcreator.backroomslifeform.terror.TerrorEventType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

class ControlPanelTest {
	@TempDir
	Path world;

	@AfterEach
	void restoreDefaults() {
		// Other tests assume these values. For example, 50 and 110 seconds average to 80 seconds,
		// which is the 1600 ticks expected in the difficulty test.
		DIFFICULTY.set(BackroomsDifficulty.NORMAL);
		SPAWN_RATE.set(1.0D);
		MIN_EVENT_DELAY_SECONDS.set(50);
		MAX_EVENT_DELAY_SECONDS.set(110);
		ENABLE_HOWLER.set(true);
		ENABLE_SANITY_RED_LINES.set(true);
	}

	@Test
	void aPanelClickChangesTheServerAndTheOpenPanelFollows() throws Exception {
		MinecraftServer server = Host.server(world);
		ServerPlayer admin = Host.player(server, "PanelAdmin", true);
		Host.playAs(admin);
		server.m_129892_().m_230957_(admin.m_20203_(), "backrooms config");
		BackroomsConfigScreen panel = (BackroomsConfigScreen) Minecraft.m_91087_().f_91080_;
		AbstractWidget difficulty = Host.button(panel, "Difficulty: Normal");
		// Clicks four pixels in from the corner of the Difficulty button. Normal moves on to
		// Nightmare, the same screen object stays open, and it now holds a Difficulty: Nightmare
		// button.
		panel.m_6375_(difficulty.m_252754_() + 4, difficulty.m_252907_() + 4, 0);
		assertEquals(BackroomsDifficulty.NIGHTMARE, getDifficulty());
		assertSame(panel, Minecraft.m_91087_().f_91080_);
		Host.button(panel, "Difficulty: Nightmare");
	}

	@Test
	void settersKeepTheirBoundsAndMinBelowMax() {
		// A spawn rate of 5.0 is accepted, while 5.01 and 0.09 are not. A minimum of 200 is
		// refused while the maximum is 110, and a maximum of 200 is refused once the minimum is
		// 200, so the minimum must stay strictly below the maximum. Refused calls leave the value
		// unchanged, as the last line shows.
		assertFalse(setSpawnRate(0.09D));
		assertFalse(setSpawnRate(5.01D));
		assertTrue(setSpawnRate(5.0D));
		assertFalse(setMinEventDelaySeconds(200));
		assertTrue(setMaxEventDelaySeconds(400));
		assertTrue(setMinEventDelaySeconds(200));
		assertFalse(setMaxEventDelaySeconds(200));
		assertFalse(setMinEventDelaySeconds(14));
		assertFalse(setMaxEventDelaySeconds(601));
		assertEquals(List.of(5.0D, 200, 400), List.of(SPAWN_RATE.get(), MIN_EVENT_DELAY_SECONDS.get(), MAX_EVENT_DELAY_SECONDS.get()));
	}

	@Test
	void optionNamesTakeAliasesAndRefuseUnknownOnes() {
		// Option names ignore case, and HOWLER clears the flag that the snapshot exposes as hound.
		// red_lines is an alias for ENABLE_SANITY_RED_LINES, and an unknown name is refused
		// without touching the other toggles.
		assertTrue(setBooleanOption("HOWLER", false));
		assertFalse(BackroomsConfigSnapshot.capture().hound());
		assertFalse(isEnabled(TerrorEventType.HOWLER));
		assertTrue(setBooleanOption("red_lines", false));
		assertFalse(ENABLE_SANITY_RED_LINES.get());
		assertFalse(setBooleanOption("dragon", false));
		assertTrue(isEnabled(TerrorEventType.SMILER));
		assertFalse(isEnabled(null));
	}

	@Test
	void difficultyCyclesParsesAndScalesThePressure() {
		// next cycles CALM, NORMAL, NIGHTMARE, ABYSS and back to CALM. fromId ignores case and
		// falls back to NORMAL for null or unknown text.
		assertEquals(List.of(BackroomsDifficulty.NORMAL, BackroomsDifficulty.NIGHTMARE, BackroomsDifficulty.ABYSS, BackroomsDifficulty.CALM), Stream.iterate(BackroomsDifficulty.CALM, BackroomsDifficulty::next).skip(1).limit(4).toList());
		assertEquals(BackroomsDifficulty.ABYSS, BackroomsDifficulty.fromId("AbYsS"));
		assertEquals(BackroomsDifficulty.NORMAL, BackroomsDifficulty.fromId(null));
		assertEquals(BackroomsDifficulty.NORMAL, BackroomsDifficulty.fromId("hardcore"));
		assertEquals(1600, getAverageDelayTicks());
		setDifficulty("abyss");
		// Abyss halves the average delay to 800 ticks and sets the fear multiplier to 1.6. Under
		// calm, a spawn rate of 0.1 stays 0.1.
		assertEquals(800, getAverageDelayTicks());
		assertEquals(1.6F, getFearIntensityMultiplier());
		setDifficulty("calm");
		setSpawnRate(0.1D);
		assertEquals(0.1D, getEffectiveSpawnRate());
	}

	@Test
	void theSnapshotReadsBackEveryFieldInItsPlace() throws Exception {
		// Each pass sets exactly one of the 17 booleans, so two boolean fields swapped in write or
		// read break equality on that pass.
		for (int flag = 0; flag < 17; flag++) {
			Object[] values = new Object[21];
			for (int index = 0; index < 17; index++) {
				values[index] = index == flag;
			}
			values[17] = BackroomsDifficulty.ABYSS;
			values[18] = 1.25D;
			values[19] = 35;
			values[20] = 240;
			// Relies on the first declared constructor taking all 21 values in this order: 17
			// booleans, then difficulty, spawn rate, minimum delay and maximum delay.
			BackroomsConfigSnapshot sent = (BackroomsConfigSnapshot) BackroomsConfigSnapshot.class.getDeclaredConstructors()[0].newInstance(values);
			FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
			sent.write(buffer);
			assertEquals(sent, BackroomsConfigSnapshot.read(buffer));
		}
	}

	@Test
	void aRefusedChangeIsToldAndAnUnpermittedSenderChangesNothing() throws Exception {
		MinecraftServer server = Host.server(world);
		ServerPlayer admin = Host.player(server, "Refused", true);
		Host.playAs(admin);
		// A minimum of 120 above the maximum of 110 is refused. The value stays 50, the sender is
		// told, and a snapshot still comes back.
		BackroomsLifeformMod.PACKET_HANDLER.sendToServer(new ServerBackroomsConfigActionPacket("min_event_delay_seconds", "120"));
		assertEquals(50, MIN_EVENT_DELAY_SECONDS.get());
		assertEquals("Could not set min_event_delay_seconds to 120.", Host.last(admin.chat));
		assertInstanceOf(ClientBackroomsConfigPacket.class, BackroomsLifeformMod.PACKET_HANDLER.sentTo(admin).get(0));
		ServerPlayer guest = Host.player(server, "Guest", false);
		Host.playAs(guest);
		// A sender without permission changes nothing and gets no packet.
		BackroomsLifeformMod.PACKET_HANDLER.sendToServer(new ServerBackroomsConfigActionPacket("difficulty", "abyss"));
		assertEquals(BackroomsDifficulty.NORMAL, getDifficulty());
		assertTrue(BackroomsLifeformMod.PACKET_HANDLER.sentTo(guest).isEmpty());
	}
}
