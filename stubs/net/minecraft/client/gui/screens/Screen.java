// Stand-in for Minecraft 1.20.1: a screen laid out at the window size, with widgets drawn and clicked.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component f_96539_;
	protected Minecraft f_96541_;
	protected Font f_96547_;
	public int f_96543_;
	public int f_96544_;
	private final List<AbstractWidget> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		m_169413_();
		m_7856_();
	}

	protected void m_7856_() {
	}

	protected <T extends AbstractWidget> T m_142416_(T widget) {
		widgets.add(widget);
		return widget;
	}

	protected void m_169413_() {
		widgets.clear();
	}

	public List<AbstractWidget> m_6702_() {
		return List.copyOf(widgets);
	}

	public boolean m_6375_(double mouseX, double mouseY, int button) {
		for (AbstractWidget widget : m_6702_()) {
			// Unlike Minecraft, the widget that takes the click is not made the focused element.
			if (widget.m_6375_(mouseX, mouseY, button)) {
				return true;
			}
		}
		return false;
	}

	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : widgets) {
			widget.m_88315_(graphics, mouseX, mouseY, partialTick);
		}
	}

	public void m_280273_(GuiGraphics graphics) {
		// Always this gradient, unlike Minecraft, which draws the dirt background when no level is
		// loaded.
		graphics.m_280024_(0, 0, f_96543_, f_96544_, 0xC0101010, 0xD0101010);
	}

	public void m_7379_() {
		f_96541_.m_91152_(null);
	}

	public boolean m_7043_() {
		return true;
	}
}
