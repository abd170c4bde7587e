/*
 * Shows a client panel of the mod's server settings, built from a BackroomsConfigSnapshot. Each
 * button sends one key and a new value to the server as a ServerBackroomsConfigActionPacket
 * instead of changing anything locally. openOrRefresh either opens the screen or, when it is
 * already showing, swaps in a newer snapshot. Both setSnapshot and init rebuild the widgets
 * through refreshWidgets, so labels and sent values come from the current snapshot. Numeric
 * settings cycle through fixed preset lists, stepping on from the preset nearest the current
 * value, and the render method draws the frame, headings and a difficulty hint behind the buttons.
 */
package net.mcreator.backroomslifeform.client.screen;

import java.util.Locale;

import net.mcreator.backroomslifeform.BackroomsLifeformMod;
import net.mcreator.backroomslifeform.config.BackroomsConfigSnapshot;
import net.mcreator.backroomslifeform.config.BackroomsDifficulty;
import net.mcreator.backroomslifeform.network.ServerBackroomsConfigActionPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class BackroomsConfigScreen extends Screen {
    /**
     * Cycle order for spawn rate; after the last value the cycle wraps to the first.
     */
    private static final double[] SPAWN_RATE_PRESETS = {0.5D, 0.75D, 1.0D, 1.25D, 1.5D, 2.0D};
    /**
     * Delay presets are in seconds, and each list is cycled on its own.
     */
    private static final int[] MIN_DELAY_PRESETS = {15, 25, 35, 50, 70, 90, 120};
    private static final int[] MAX_DELAY_PRESETS = {45, 60, 90, 110, 140, 180, 240, 300};

    /**
     * Replaced whenever setSnapshot runs. The button lambdas read this field at press time, so
     * they always act on the latest values.
     */
    private BackroomsConfigSnapshot snapshot;

    public BackroomsConfigScreen(BackroomsConfigSnapshot snapshot) {
        super(Component.m_237113_("Backrooms Control Panel"));
        this.snapshot = snapshot;
    }

    /**
     * When this panel is already showing, the snapshot is refreshed whatever open says. Otherwise
     * the screen appears only if open is true, so a refresh alone never pops the panel up.
     */
    public static void openOrRefresh(BackroomsConfigSnapshot snapshot, boolean open) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft == null) {
            return;
        }
        if (minecraft.f_91080_ instanceof BackroomsConfigScreen screen) {
            screen.setSnapshot(snapshot);
        } else if (open) {
            minecraft.m_91152_(new BackroomsConfigScreen(snapshot));
        }
    }

    public void setSnapshot(BackroomsConfigSnapshot snapshot) {
        this.snapshot = snapshot;
        refreshWidgets();
    }

    @Override
    protected void m_7856_() {
        refreshWidgets();
    }

    private void refreshWidgets() {
        // The old widgets are cleared first so a rebuild does not stack duplicate buttons.
        m_169413_();

        // This is the same 386 × 386 panel the render method uses. Both compute the centred origin
        // separately, so a size change must be made in both places.
        int panelWidth = 386;
        int panelHeight = 386;
        int left = (this.f_96543_ - panelWidth) / 2;
        int top = (this.f_96544_ - panelHeight) / 2;
        int buttonWidth = 170;
        int gap = 14;
        // The second column starts at left + 18 + 170 + 14 = left + 202 and ends at left + 372,
        // leaving the same 14-pixel margin on the right.
        int col1 = left + 18;
        int col2 = col1 + buttonWidth + gap;
        int y = top + 42;

        m_142416_(makeButton(col1, y, buttonWidth, difficultyLabel(), button -> sendAction("difficulty", snapshot.difficulty().next().id())));
        // Example: a spawn rate of 1.1 is nearest 1.0, so the button sends the next preset,
        // formatted as "1.25".
        m_142416_(makeButton(col2, y, buttonWidth, spawnRateLabel(), button -> sendAction("spawn_rate", formatRate(nextDouble(snapshot.spawnRate(), SPAWN_RATE_PRESETS)))));
        // Rows are 24 apart with 20-pixel buttons. The 36-pixel jumps between sections put each
        // heading drawn in the render method 10 pixels above its section's first row (top + 32,
        // 92, 176).
        y += 24;
        m_142416_(makeButton(col1, y, buttonWidth, minDelayLabel(), button -> sendAction("min_event_delay_seconds", Integer.toString(nextInt(snapshot.minEventDelaySeconds(), MIN_DELAY_PRESETS)))));
        m_142416_(makeButton(col2, y, buttonWidth, maxDelayLabel(), button -> sendAction("max_event_delay_seconds", Integer.toString(nextInt(snapshot.maxEventDelaySeconds(), MAX_DELAY_PRESETS)))));

        y += 36;
        // Each toggle sends the negation of the snapshot value, not a local flip, so its label
        // stays the same until the screen is rebuilt from a new snapshot.
        m_142416_(makeButton(col1, y, buttonWidth, toggleLabel("Heartbeat", snapshot.heartbeat()), button -> sendAction("heartbeat", Boolean.toString(!snapshot.heartbeat()))));
        m_142416_(makeButton(col2, y, buttonWidth, toggleLabel("Stamina", snapshot.stamina()), button -> sendAction("stamina", Boolean.toString(!snapshot.stamina()))));
        y += 24;
        m_142416_(makeButton(col1, y, buttonWidth, toggleLabel("Sanity", snapshot.sanity()), button -> sendAction("sanity", Boolean.toString(!snapshot.sanity()))));
        m_142416_(makeButton(col2, y, buttonWidth, toggleLabel("Screen Shake", snapshot.screenShake()), button -> sendAction("screen_shake", Boolean.toString(!snapshot.screenShake()))));
        y += 24;
        m_142416_(makeButton(col1, y, buttonWidth, toggleLabel("Jumpscares", snapshot.jumpscare()), button -> sendAction("jumpscare", Boolean.toString(!snapshot.jumpscare()))));
        m_142416_(makeButton(col2, y, buttonWidth, toggleLabel("Sanity Lines", snapshot.sanityRedLines()), button -> sendAction("sanity_red_lines", Boolean.toString(!snapshot.sanityRedLines()))));

        y += 36;
        m_142416_(makeButton(col1, y, buttonWidth, toggleLabel("Partygoer", snapshot.partygoer()), button -> sendAction("partygoer", Boolean.toString(!snapshot.partygoer()))));
        m_142416_(makeButton(col2, y, buttonWidth, toggleLabel("Partygoer Stalker", snapshot.partygoerStalker()), button -> sendAction("partygoer_stalker", Boolean.toString(!snapshot.partygoerStalker()))));
        y += 24;
        m_142416_(makeButton(col1, y, buttonWidth, toggleLabel("Partygoer Horde", snapshot.partygoerHorde()), button -> sendAction("partygoer_horde", Boolean.toString(!snapshot.partygoerHorde()))));
        m_142416_(makeButton(col2, y, buttonWidth, toggleLabel("Partygoer Cake", snapshot.partygoerCake()), button -> sendAction("partygoer_cake", Boolean.toString(!snapshot.partygoerCake()))));
        y += 24;
        m_142416_(makeButton(col1, y, buttonWidth, toggleLabel("Lifeform", snapshot.lifeform()), button -> sendAction("lifeform", Boolean.toString(!snapshot.lifeform()))));
        m_142416_(makeButton(col2, y, buttonWidth, toggleLabel("Lifeform Stalker", snapshot.lifeformStalker()), button -> sendAction("lifeform_stalker", Boolean.toString(!snapshot.lifeformStalker()))));
        y += 24;
        m_142416_(makeButton(col1, y, buttonWidth, toggleLabel("Hound", snapshot.hound()), button -> sendAction("hound", Boolean.toString(!snapshot.hound()))));
        m_142416_(makeButton(col2, y, buttonWidth, toggleLabel("Smiler", snapshot.smiler()), button -> sendAction("smiler", Boolean.toString(!snapshot.smiler()))));
        y += 24;
        m_142416_(makeButton(col1, y, buttonWidth, toggleLabel("Skinstealer Watch", snapshot.skinstealerWatch()), button -> sendAction("skinstealer_watch", Boolean.toString(!snapshot.skinstealerWatch()))));
        m_142416_(makeButton(col2, y, buttonWidth, toggleLabel("Skinstealer Attack", snapshot.skinstealerAttack()), button -> sendAction("skinstealer_attack", Boolean.toString(!snapshot.skinstealerAttack()))));
        y += 24;
        m_142416_(makeButton(col1, y, buttonWidth, toggleLabel("Bone Thief", snapshot.boneThief()), button -> sendAction("bone_thief", Boolean.toString(!snapshot.boneThief()))));

        // The Close button is 160 wide at left + 113, centred in the panel since 113 + 80 = 193,
        // half of 386.
        m_142416_(Button.m_253074_(Component.m_237113_("Close"), button -> m_7379_())
                .m_252987_(left + 113, top + panelHeight - 30, 160, 20)
                .m_253136_());
    }

    private Button makeButton(int x, int y, int width, Component label, Button.OnPress onPress) {
        return Button.m_253074_(label, onPress)
                .m_252987_(x, y, width, 20)
                .m_253136_();
    }

    /**
     * The screen's own state is never changed here; it updates only through setSnapshot.
     */
    private void sendAction(String key, String value) {
        BackroomsLifeformMod.PACKET_HANDLER.sendToServer(new ServerBackroomsConfigActionPacket(key, value));
    }

    private Component difficultyLabel() {
        return Component.m_237113_("Difficulty: " + snapshot.difficulty().displayName());
    }

    private Component spawnRateLabel() {
        return Component.m_237113_("Spawn Rate: " + formatRate(snapshot.spawnRate()) + "x");
    }

    private Component minDelayLabel() {
        return Component.m_237113_("Min Delay: " + snapshot.minEventDelaySeconds() + "s");
    }

    private Component maxDelayLabel() {
        return Component.m_237113_("Max Delay: " + snapshot.maxEventDelaySeconds() + "s");
    }

    private Component toggleLabel(String label, boolean value) {
        return Component.m_237113_(label + ": " + (value ? "ON" : "OFF"));
    }

    /**
     * Locale.ROOT keeps a dot as the decimal separator whatever the user's locale, so the server
     * always receives text like "0.75".
     */
    private static String formatRate(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /**
     * The index wraps, so from 2.0 the next preset is 0.5.
     */
    private static double nextDouble(double current, double[] presets) {
        int nearest = nearestIndex(current, presets);
        return presets[(nearest + 1) % presets.length];
    }

    /**
     * Example: a minimum delay of 100 is nearest 90 (10 away, against 20 from 120), so the next
     * value is 120; from 120 it wraps to 15.
     */
    private static int nextInt(int current, int[] presets) {
        int nearest = nearestIndex(current, presets);
        return presets[(nearest + 1) % presets.length];
    }

    private static int nearestIndex(double current, double[] presets) {
        int best = 0;
        double bestDistance = Double.MAX_VALUE;
        for (int index = 0; index < presets.length; index++) {
            double distance = Math.abs(presets[index] - current);
            // Strict less-than keeps the earlier index on ties. For example, 20 is 5 from both 15
            // and 25, picks 15, and so steps to 25.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = index;
            }
        }
        return best;
    }

    private static int nearestIndex(int current, int[] presets) {
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int index = 0; index < presets.length; index++) {
            int distance = Math.abs(presets[index] - current);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = index;
            }
        }
        return best;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        int panelWidth = 386;
        int panelHeight = 386;
        int left = (this.f_96543_ - panelWidth) / 2;
        int top = (this.f_96544_ - panelHeight) / 2;

        // A full-screen gradient dims the world, then the panel body and a darker title strip are
        // filled over it.
        graphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, 0xD10A0D12, 0xEA120608);
        graphics.m_280509_(left, top, left + panelWidth, top + panelHeight, 0xEE13161D);
        graphics.m_280509_(left + 1, top + 1, left + panelWidth - 1, top + 32, 0xFF1E2430);
        // These four one-pixel fills form the panel border.
        graphics.m_280509_(left, top, left + panelWidth, top + 1, 0xFF6D1D24);
        graphics.m_280509_(left, top + panelHeight - 1, left + panelWidth, top + panelHeight, 0xFF6D1D24);
        graphics.m_280509_(left, top, left + 1, top + panelHeight, 0xFF6D1D24);
        graphics.m_280509_(left + panelWidth - 1, top, left + panelWidth, top + panelHeight, 0xFF6D1D24);

        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, top + 11, 0xFFF6E9E9);
        graphics.m_280653_(this.f_96547_, Component.m_237113_("Live server-side terror settings"), this.f_96543_ / 2, top + 22,
                0xFFCCB0B5);
        graphics.m_280614_(this.f_96547_, Component.m_237113_("Pressure"), left + 18, top + 32, 0xFFE8C57A, false);
        graphics.m_280614_(this.f_96547_, Component.m_237113_("Systems"), left + 18, top + 92, 0xFFE8C57A, false);
        graphics.m_280614_(this.f_96547_, Component.m_237113_("Entities"), left + 18, top + 176, 0xFFE8C57A, false);

        String difficultyHint;
        // Any difficulty other than the three named here shows the regular-play hint.
        if (snapshot.difficulty() == BackroomsDifficulty.CALM) {
            difficultyHint = "Less frequent events and lighter fear effects.";
        } else if (snapshot.difficulty() == BackroomsDifficulty.NIGHTMARE) {
            difficultyHint = "Faster events and stronger panic effects.";
        } else if (snapshot.difficulty() == BackroomsDifficulty.ABYSS) {
            difficultyHint = "Maximum pressure with relentless encounters.";
        } else {
            difficultyHint = "Recommended pressure for regular play.";
        }
        graphics.m_280653_(this.f_96547_, Component.m_237113_(difficultyHint), this.f_96543_ / 2, top + panelHeight - 44,
                0xFFB8BDC7);
        graphics.m_280653_(this.f_96547_, Component.m_237113_("Every button applies instantly while cheats are enabled."),
                this.f_96543_ / 2, top + panelHeight - 10, 0xFF8C919A);

        // Called last so the buttons are drawn over the panel and text.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

}
