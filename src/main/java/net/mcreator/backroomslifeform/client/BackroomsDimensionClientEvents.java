package net.mcreator.backroomslifeform.client;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client side of ClientBackroomsDimensionPacket: a full black screen while blackout ticks remain
 * and a dark flash fading over the smiler fear ticks. State is static, one per client.
 */
@Mod.EventBusSubscriber(modid = "backrooms_lifeform", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BackroomsDimensionClientEvents {
    private static int blackoutTicks;
    private static int smilerFearTicks;
    private static int smilerFearLength;
    private BackroomsDimensionClientEvents() {
    }
    /**
     * An inactive packet clears both effects. An active one never shortens a running effect, so the
     * periodic syncs carrying 0 leave a blackout or fear running.
     */
    public static void apply(boolean active, int blackout, int smilerFear) {
        if (!active) {
            blackoutTicks = 0;
            smilerFearTicks = 0;
            return;
        }
        blackoutTicks = Math.max(blackoutTicks, blackout);
        if (smilerFear > smilerFearTicks) {
            smilerFearTicks = smilerFear;
            smilerFearLength = smilerFear;
        }
    }
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            if (blackoutTicks > 0)
                blackoutTicks--;
            if (smilerFearTicks > 0)
                smilerFearTicks--;
        }
    }
    @SubscribeEvent
    public static void onOverlay(RenderGuiOverlayEvent.Post event) {
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id()) || Minecraft.m_91087_().f_91074_ == null) {
            return;
        }
        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();
        if (blackoutTicks > 0) {
            event.getGuiGraphics().m_280509_(0, 0, width, height, 0xFF000000);
        } else if (smilerFearTicks > 0) {
            // Starts at about 86% dark and fades linearly to nothing as the fear ticks run out.
            int alpha = Mth.m_14143_(220.0F * smilerFearTicks / smilerFearLength);
            event.getGuiGraphics().m_280509_(0, 0, width, height, alpha << 24 | 0x00100000);
        }
    }
}
