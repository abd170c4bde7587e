// Stand-in for Minecraft 1.20.1: the client, its player, level, screen and window; frames draw into an image.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	private final SoundManager soundManager = new SoundManager();
	private final Window window = new Window(480, 420);

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public void m_91152_(Screen screen) {
		this.f_91080_ = screen;
		if (screen != null) {
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
		}
	}

	public Window m_91268_() {
		return window;
	}

	public SoundManager m_91106_() {
		return soundManager;
	}

	public float m_91296_() {
		return 0.0F;
	}

	/**
	 * Host part: one client tick, which also advances the client level's time.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91073_ != null) {
			f_91073_.tick();
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/**
	 * Host part: draws one frame, the open screen and then the HUD overlays after the hotbar.
	 */
	public GuiGraphics renderFrame() {
		GuiGraphics graphics = new GuiGraphics(window.m_85445_(), window.m_85446_());
		if (f_91080_ != null) {
			f_91080_.m_88315_(graphics, 0, 0, m_91296_());
		}
		MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, m_91296_(), VanillaGuiOverlay.HOTBAR.type()));
		return graphics;
	}
}
