/*
 * Holds one server-wide record of backrooms run progress: three built flags, an active flag, the
 * current level, a transition timer with its target and teleport flag, a countdown to the next run
 * and an int key mask. get fetches it by DATA_NAME through m_164861_, handing over load and the
 * no-argument constructor as the two ways an instance is made. m_7176_ writes each field under the
 * same key that load reads. Every setter assigns its field and then calls m_77762_, and since the
 * fields are private the setters are the only way to change them.
 */
package net.mcreator.backroomslifeform.dimension;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public class BackroomsRunData extends SavedData {
    private static final String DATA_NAME = "backrooms_lifeform_run_state";
    private static final int DEFAULT_NEXT_RUN_TICKS = 16000;

    private boolean level0Built;
    private boolean levelFunBuilt;
    private boolean officeBuilt;
    private boolean active;
    private int currentLevel;
    private int transitionTicks;
    /**
     * A fresh instance starts at -1 here, but load assigns whatever m_128451_ gives for
     * TransitionTarget, with no fallback to -1.
     */
    private int transitionTarget = -1;
    private boolean transitionTeleported;
    /**
     * Serves both as the fresh-instance value and as load's fallback when the NextRunTicks test
     * fails.
     */
    private int nextRunTicks = DEFAULT_NEXT_RUN_TICKS;
    private int levelKeyMask;

    public static BackroomsRunData load(CompoundTag tag) {
        BackroomsRunData data = new BackroomsRunData();
        data.level0Built = tag.m_128471_("Level0Built");
        data.levelFunBuilt = tag.m_128471_("LevelFunBuilt");
        data.officeBuilt = tag.m_128471_("OfficeBuilt");
        data.active = tag.m_128471_("Active");
        data.currentLevel = tag.m_128451_("CurrentLevel");
        data.transitionTicks = tag.m_128451_("TransitionTicks");
        data.transitionTarget = tag.m_128451_("TransitionTarget");
        data.transitionTeleported = tag.m_128471_("TransitionTeleported");
        // Only NextRunTicks is guarded by m_128441_; every other field in load takes the plain
        // read.
        data.nextRunTicks = tag.m_128441_("NextRunTicks") ? tag.m_128451_("NextRunTicks") : DEFAULT_NEXT_RUN_TICKS;
        data.levelKeyMask = tag.m_128451_("LevelKeyMask");
        return data;
    }

    public static BackroomsRunData get(MinecraftServer server) {
        return server.m_129783_().m_8895_()
                .m_164861_(BackroomsRunData::load, BackroomsRunData::new, DATA_NAME);
    }

    /**
     * Writes the ten fields under the exact key strings load reads back, so a key renamed in one
     * method and not the other loses that field on the next load.
     */
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("Level0Built", level0Built);
        tag.m_128379_("LevelFunBuilt", levelFunBuilt);
        tag.m_128379_("OfficeBuilt", officeBuilt);
        tag.m_128379_("Active", active);
        tag.m_128405_("CurrentLevel", currentLevel);
        tag.m_128405_("TransitionTicks", transitionTicks);
        tag.m_128405_("TransitionTarget", transitionTarget);
        tag.m_128379_("TransitionTeleported", transitionTeleported);
        tag.m_128405_("NextRunTicks", nextRunTicks);
        tag.m_128405_("LevelKeyMask", levelKeyMask);
        return tag;
    }

    public boolean isLevel0Built() {
        return level0Built;
    }

    public void setLevel0Built(boolean value) {
        level0Built = value;
        m_77762_();
    }

    public boolean isLevelFunBuilt() {
        return levelFunBuilt;
    }

    public void setLevelFunBuilt(boolean value) {
        levelFunBuilt = value;
        m_77762_();
    }

    public boolean isOfficeBuilt() {
        return officeBuilt;
    }

    public void setOfficeBuilt(boolean value) {
        officeBuilt = value;
        m_77762_();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
        m_77762_();
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int value) {
        currentLevel = value;
        m_77762_();
    }

    public int getTransitionTicks() {
        return transitionTicks;
    }

    public void setTransitionTicks(int value) {
        transitionTicks = value;
        m_77762_();
    }

    public int getTransitionTarget() {
        return transitionTarget;
    }

    public void setTransitionTarget(int value) {
        transitionTarget = value;
        m_77762_();
    }

    public boolean isTransitionTeleported() {
        return transitionTeleported;
    }

    public void setTransitionTeleported(boolean value) {
        transitionTeleported = value;
        m_77762_();
    }

    public int getNextRunTicks() {
        return nextRunTicks;
    }

    public void setNextRunTicks(int value) {
        // Clamps at zero: setNextRunTicks(-40) stores 0, and setNextRunTicks(300) stores 300.
        nextRunTicks = Math.max(value, 0);
        m_77762_();
    }

    public int getLevelKeyMask() {
        return levelKeyMask;
    }

    public void setLevelKeyMask(int value) {
        // Negative input, meaning any int with the top bit set, is stored as 0 rather than keeping
        // its other bits: setLevelKeyMask(-1) gives 0, and setLevelKeyMask(5) gives 5.
        levelKeyMask = Math.max(value, 0);
        m_77762_();
    }
}
