// Stand-in for Minecraft 1.20.1: paints fills and text into an image, which can be saved as PNG.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
	private final BufferedImage image;
	private final Graphics2D graphics;

	public GuiGraphics(int width, int height) {
		this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		this.graphics = image.createGraphics();
		graphics.setFont(Font.AWT_FONT);
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
	}

	/**
	 * Host part: what was drawn.
	 */
	public BufferedImage image() {
		return image;
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
		graphics.setPaint(new GradientPaint(0, y1, new Color(colorFrom, true), 0, y2, new Color(colorTo, true)));
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	/**
	 * A colour without alpha bits is drawn opaque, as in the game.
	 */
	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		graphics.setColor(new Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
		// The dropShadow argument is ignored, so no shadow is drawn, unlike Minecraft, which draws
		// a darker offset copy first when it is true.
		graphics.drawString(text.getString(), x, y + 8);
		return x + font.m_92895_(text.getString());
	}

	public void m_280653_(Font font, Component text, int centerX, int y, int color) {
		m_280614_(font, text, centerX - font.m_92895_(text.getString()) / 2, y, color, true);
	}
}
