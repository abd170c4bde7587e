/*
 * Plays a short screen effect on the client when a sound whose event name starts with
 * lifeform_scream is about to play: the camera wobbles and the HUD is tinted with scrolling bands.
 * onSound computes a strength from the listener's distance to the sound and calls trigger, which
 * arms two shared static fields, a tick countdown and a peak intensity. The tick handler counts
 * down and clears the intensity at zero. The camera and overlay handlers both read the state
 * through currentStrength, which fades the effect out quadratically over 96 ticks.
 */
package net.mcreator.backroomslifeform.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "backrooms_lifeform", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LifeformSoundwaveClientEvents {
    /**
     * Ticks left in the current effect, where zero means idle. trigger raises it to at least 96,
     * and it drops by one at the end of each client tick.
     */
    private static int soundwaveTicks;
    /**
     * Peak strength of the current effect, kept at the highest triggered value until the countdown
     * reaches zero.
     */
    private static float soundwaveIntensity;
    private LifeformSoundwaveClientEvents() {
    }
    @SubscribeEvent
    public static void onSound(PlaySoundEvent event) {
        // Prefix match on the path, which is all Forge's event name holds of the sound id, so any
        // sound path starting with the scream's triggers the effect, not just one exact id.
        if (event.getName() == null || !event.getName().startsWith("lifeform_scream")) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        // Prefers the sound as possibly replaced by other listeners, falling back to the one first
        // requested.
        SoundInstance sound = event.getSound() != null ? event.getSound() : event.getOriginalSound();
        // Without a player or a sound there is no distance to measure, so the effect plays at full
        // strength.
        if (player == null || sound == null) {
            trigger(1.0F);
            return;
        }
        double dx = player.m_20185_() - sound.m_7772_();
        double dy = player.m_20186_() - sound.m_7780_();
        double dz = player.m_20189_() - sound.m_7778_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance > 96.0D) {
            return;
        }
        // Strength falls off linearly with distance and never drops below 0.28. At 48 blocks it is
        // 1 - 48/96 = 0.5; at 90 blocks the 0.0625 is raised to 0.28.
        trigger((float) Mth.m_14008_(1.0D - distance / 96.0D, 0.28D, 1.0D));
    }
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Counting only in the END phase gives exactly one decrement per client tick.
        if (event.phase == TickEvent.Phase.END && soundwaveTicks > 0) {
            soundwaveTicks--;
            if (soundwaveTicks == 0) {
                // Clearing the intensity lets the next trigger start from its own strength,
                // because trigger keeps the larger of old and new.
                soundwaveIntensity = 0.0F;
            }
        }
    }
    @SubscribeEvent
    public static void onCamera(ViewportEvent.ComputeCameraAngles event) {
        float strength = currentStrength((float) event.getPartialTick());
        if (strength <= 0.01F) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // Time in ticks plus the partial tick, so the wave moves smoothly between ticks; with no
        // level loaded only the partial tick is used.
        double time = minecraft.f_91073_ != null ? minecraft.f_91073_.m_46467_() + event.getPartialTick() : event.getPartialTick();
        // Two sines of different frequency give an irregular roll wave within about ±1.17 (0.85 +
        // 0.32), and the cosine adds a faster, smaller wobble within ±0.24.
        float rollWave = (float) Math.sin(time * 9.0D) * 0.85F + (float) Math.sin(time * 23.0D) * 0.32F;
        float pitchWave = (float) Math.cos(time * 37.0D) * 0.24F;
        // At strength 1 the roll offset peaks near 1.17 × 8.2 + 0.24 × 4 ≈ 10.6 degrees, while
        // pitch and yaw move less.
        event.setRoll(event.getRoll() + rollWave * strength * 8.2F + pitchWave * strength * 4.0F);
        event.setPitch(event.getPitch() + rollWave * strength * 3.2F);
        event.setYaw(event.getYaw() + pitchWave * strength * 3.4F);
    }
    @SubscribeEvent
    public static void onOverlay(RenderGuiOverlayEvent.Post event) {
        // Hooking only the hotbar overlay's post event draws the effect once per frame, on top of
        // the hotbar.
        if (soundwaveTicks <= 0 || !event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return;
        }
        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();
        float strength = currentStrength(minecraft.m_91296_());
        // The alphas are capped. At strength 1 the dark layer gets floor(0.52 × 255) = 132 and the
        // cyan layer 96, and an intensity up to 1.35 cannot push them higher.
        int cyanAlpha = Mth.m_14143_(Mth.m_14036_(strength * 0.38F, 0.0F, 0.38F) * 255.0F);
        int darkAlpha = Mth.m_14143_(Mth.m_14036_(strength * 0.52F, 0.0F, 0.52F) * 255.0F);
        if (darkAlpha > 0) {
            // Putting the alpha in the top byte with black RGB darkens the screen before the
            // tinted layer is drawn over it.
            event.getGuiGraphics().m_280509_(0, 0, width, height, darkAlpha << 24);
        }
        if (cyanAlpha > 0) {
            event.getGuiGraphics().m_280509_(0, 0, width, height, cyanAlpha << 24 | 0x00E6F3FF);
        }
        double time = minecraft.f_91073_ != null ? (double) minecraft.f_91073_.m_46467_() + minecraft.m_91296_() : minecraft.m_91296_();
        int lines = 9;
        for (int index = 0; index < lines; index++) {
            // Each band scrolls down 36 pixels per tick, starts 31 pixels after the previous one,
            // and wraps over height + 80, so it enters 40 pixels above the screen and leaves 40
            // below.
            int y = (int) ((time * 36.0D + index * 31.0D) % (height + 80)) - 40;
            int lineHeight = 3 + (index % 3);
            // Band heights cycle 3, 4, 5. At strength 1 the alpha falls from 72 for band 0 to 40
            // for band 8.
            int alpha = Mth.m_14143_(strength * (72.0F - index * 4.0F));
            if (alpha > 0) {
                event.getGuiGraphics().m_280509_(0, y, width, y + lineHeight, alpha << 24 | 0x00D7EEFF);
            }
        }
    }
    /**
     * Restarts the countdown without shortening a running one and keeps the strongest intensity
     * seen. The clamp allows up to 1.35, though onSound passes at most 1.
     */
    private static void trigger(float strength) {
        soundwaveTicks = Math.max(soundwaveTicks, 96);
        soundwaveIntensity = Math.max(soundwaveIntensity, Mth.m_14036_(strength, 0.0F, 1.35F));
    }
    private static float currentStrength(float partialTick) {
        if (soundwaveTicks <= 0) {
            return 0.0F;
        }
        // fade is 1 with a full countdown and reaches 0 as it runs out, and squaring it makes the
        // effect drop quickly at first. Example: 48 ticks left with partial tick 0 gives (96 - 48)
        // / 96 = 0.5, so fade is 0.5 and strength is a quarter of the intensity.
        float fade = 1.0F - Mth.m_14036_((96.0F - (soundwaveTicks - partialTick)) / 96.0F, 0.0F, 1.0F);
        return soundwaveIntensity * fade * fade;
    }
}
