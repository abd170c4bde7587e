// Stand-in for Minecraft 1.20.1: the GUI font, measured and drawn with a plain AWT font.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {
	static final java.awt.Font AWT_FONT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
	private static final FontMetrics METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(AWT_FONT);
	public final int f_92710_ = 9;

	public int m_92895_(String text) {
		return METRICS.stringWidth(text);
	}
}
