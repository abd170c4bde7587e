// Does the host's part and no more: loads the mod as Forge would, starts a stand-in server with one
// player, types "backrooms start", ticks the server and prints what the player was told, which
// level they are in and where they stand.
import java.nio.file.Files;

import net.mcreator.backroomslifeform.BackroomsLifeformMod;
import net.mcreator.backroomslifeform.dimension.BackroomsDimensionManager;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class RunBackrooms {
	public static void main(String[] args) throws Exception {
		ModLoader.loadMod(BackroomsLifeformMod.class, Dist.CLIENT);
		MinecraftServer server = new MinecraftServer(Files.createTempDirectory("backrooms-world"));
		ServerPlayer player = server.m_6846_().placeNewPlayer("Explorer");
		server.m_6846_().m_5749_(player.m_36316_());
		server.m_129892_().m_230957_(player.m_20203_(), "backrooms start");
		for (int tick = 0; tick < 300; tick++) {
			server.tickServer();
		}
		for (Component line : player.chat) {
			System.out.println("chat: " + line.getString());
		}
		for (Component line : player.actionBar) {
			System.out.println("action bar: " + line.getString());
		}
		System.out.println("level: " + BackroomsDimensionManager.INSTANCE.getCurrentLevelName(server));
		System.out.println("position: " + player.m_20182_());
		server.stopServer();
	}
}
