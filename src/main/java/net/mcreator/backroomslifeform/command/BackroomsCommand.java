/*
 * Builds the backrooms command tree each time Forge asks for commands. Each subcommand hands its
 * work to the shared BackroomsDimensionManager instance or to a fresh config snapshot, then
 * answers the caller in chat. Start and stop return 1 only when the run state actually changed and
 * 0 otherwise, so callers that read the command result can tell the two apart.
 */
package net.mcreator.backroomslifeform.command;

import net.mcreator.backroomslifeform.BackroomsLifeformMod;
import net.mcreator.backroomslifeform.config.BackroomsConfigSnapshot;
import net.mcreator.backroomslifeform.dimension.BackroomsDimensionManager;
import net.mcreator.backroomslifeform.network.ClientBackroomsConfigPacket;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * /backrooms start | stop | status | config, all needing permission level 2.
 */
@Mod.EventBusSubscriber(modid = "backrooms_lifeform")
public class BackroomsCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("backrooms").requires(source -> source.m_6761_(2))
			.then(Commands.m_82127_("start").executes(context -> {
				// forceRun tells whether a new run began; false means one was already going, and
				// both the reply and the result follow that flag.
				boolean started = BackroomsDimensionManager.INSTANCE.forceRun(context.getSource().m_81377_());
				reply(context.getSource(), started ? "The Backrooms run has started." : "A Backrooms run is already running.");
				return started ? 1 : 0;
			}))
			.then(Commands.m_82127_("stop").executes(context -> {
				// The same pattern applies here: false from stopRun means there was no run to end,
				// so the command returns 0.
				boolean stopped = BackroomsDimensionManager.INSTANCE.stopRun(context.getSource().m_81377_());
				reply(context.getSource(), stopped ? "The Backrooms run has ended." : "No Backrooms run is running.");
				return stopped ? 1 : 0;
			}))
			.then(Commands.m_82127_("status").executes(context -> {
				MinecraftServer server = context.getSource().m_81377_();
				// An active run reports the current level's name; otherwise the remaining
				// countdown is shown in ticks. Either way the command counts as a success.
				reply(context.getSource(), BackroomsDimensionManager.INSTANCE.isRunActive(server)
					? "Backrooms run active: " + BackroomsDimensionManager.INSTANCE.getCurrentLevelName(server)
					: "Next Backrooms run in " + BackroomsDimensionManager.INSTANCE.getTicksUntilNextRun(server) + " ticks.");
				return 1;
			}))
			.then(Commands.m_82127_("config").executes(context -> {
				// One snapshot feeds both the chat text and the packet, so the sender and the
				// panel see identical values.
				BackroomsConfigSnapshot snapshot = BackroomsConfigSnapshot.capture();
				reply(context.getSource(), snapshot.describe());
				ServerPlayer player = context.getSource().m_81375_();
				// open is true, so the client's control panel is opened if closed or refreshed if
				// already open.
				BackroomsLifeformMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new ClientBackroomsConfigPacket(snapshot, true));
				return 1;
			})));
	}

	/**
	 * Every subcommand answers through here. The text is wrapped in a Component only when the
	 * supplier is called.
	 */
	private static void reply(CommandSourceStack source, String text) {
		source.m_288197_(() -> Component.m_237113_(text), false);
	}
}
