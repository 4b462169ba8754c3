/**
 * Tracks story progress as one stage number, encoded as chapter times 100 plus step, with counters
 * for steps that need kill or pickup tallies. titles is indexed by chapter and descriptions by
 * chapter and step, so getTitle and getDescription both derive from stage. onKill and onCollect
 * advance the stage once their counter reaches its goal. reset starts the story over and clears
 * every counter.
 */
public final class QuestProgress {

    public static short stage = 0;
    public static short[] counters = new short[10];
    public static final String[] titles = {
        "噩梦", "醒来", "少女心扉", "参军报道", "初次试炼", "试炼结束", "幽影危机", "拯救幼龙", "魔法师", "保护长老", "失踪哨兵", "唤醒德鲁伊", "艾玛失踪", "分析形势", "神器冰水晶", "神器火焰锤", "神器圣光石", "修复封印", "终结魔神", "凯旋"
    };
    /**
     * Chapters with a null row have no task text, and getDescription returns null for them.
     */
    public static final String[][] descriptions = {
        null, null, new String[]{"找到<艾玛>并完成对话,<艾玛>在[凯恩家]门口。"}, new String[]{"向<卫队长>请求加入卫队。"}, new String[]{"找到<战神(加林纳)>完成对话", "进入[远古猎场]杀死3只爆熊", "向战神回报训练结果", "向战神回报训练结果"}, new String[]{"向<卫队长>回报训练情况。"}, new String[]{"进入[幽影谷]调查情况。", "进入[幽影谷]调查情况：击退恶魔。", "向<卫队长>报告情况。"}, new String[]{"向<宠物医师(菲尔)>了解幼龙情况", "到[星光草原]消灭怪物，收集7瓶绿色血液", "把收集到的绿色血液交给<宠物医师(菲尔)>"}, new String[]{"前往[魔法屋]向<魔法师(巴克斯)>询问，召唤龙的魔法", "前往[幽影圣殿]寻找丢失的龙骨哨", "前往[幽影圣殿]寻找丢失的龙骨哨", "前往[幽影圣殿]寻找丢失的龙骨哨", "把龙骨哨交给<魔法师(巴克斯)>"}, new String[]{"前往[女神大厅]询问长老情况，[女神大厅]是广场上方的建筑。"}, new String[]{"前往[沙鼠地洞]深处的[沙鼠储存室],寻找失踪的哨兵。", "前往[沙鼠地洞]深处的[沙鼠储存室],寻找失踪的哨兵。", "前往[沙鼠地洞]深处的[沙鼠储存室],寻找失踪的哨兵。", "回到[女神大厅]向长老报告"}, new String[]{"前往[神秘殿堂]唤醒大德鲁伊。&&地图：[月光幻境]南面偏东方向有通往[遗忘丛林]的入口，一直走下去即可到达。"}, new String[]{"前往[魔法室]，寻找艾玛。", "前往[魔法室]，寻找艾玛。", "前往[魔法室]，寻找艾玛。", "前往[魔法室]，寻找艾玛。", "前往[魔法室]，寻找艾玛。"}, null, new String[]{"前往[风暴之眼],从<冰龙(奎尔)>手中得到神器<冰水晶>。&&地图：前往[星光草原]，左上角的路口可通往[风暴寒地],然后一直走下去即可到达[风暴之眼]。", "前往[风暴之眼],从<冰龙(奎尔)>手中得到神器<冰水晶>。", "前往[风暴之眼],从<冰龙(奎尔)>手中得到神器<冰水晶>。", "把神器<冰水晶>交给大德鲁伊。"}, new String[]{"前往[雷神要塞],寻找神器<火焰锤>。&&地图：前往[幽影谷]，左上角的路口可进入[雷霆战场]，然后一直走下去即可到达[雷神要塞]。", "前往[地狱巢穴],杀死<熔岩主人(巴尔林)>并带回他的头颅，交给<风刃族族长(邱特尔)>。&&地图：[雷神要塞]左上角有通往[枯骨山地]，然后一直走下去即可到达[地狱巢穴]。", "杀死<熔岩主人(巴尔林)>并带回他的头颅，交给<风刃族族长(邱特尔)>。", "杀死<熔岩主人(巴尔林)>并带回他的头颅，交给<风刃族族长(邱特尔)>。", "用<熔岩主人(巴尔林)>的头颅，与<风刃族族长(邱特尔)>交换。", "把火焰锤交给大德鲁伊"}, new String[]{"前往[蛮锤要塞],寻找神器<圣光石>。&&地图：[月光幻境]右侧路口可进入[蛮锤前哨]，它的北面就是[蛮锤要塞]。", "前往[宝石矿底]，杀死<灵魂骑士(玛高兹)>得到它的头颅，交给<光族头人(诺顿)>。&&地图：[蛮锤要塞]的左上角可通往[宝石矿洞]，然后一直走下去即可到达[宝石矿底]。", "杀死<灵魂骑士(玛高兹)>得到它的头颅，交给<光族头人(诺顿)>。", "杀死<灵魂骑士(玛高兹)>得到它的头颅，交给<光族头人(诺顿)>。", "用<灵魂骑士(玛高兹)>的头颅，与<光族头人(诺顿)>交换。", "把圣光石交给大德鲁伊"}, null, new String[]{"消灭烈焰魔(奥杜利菲)", "消灭烈焰魔(奥杜利菲)"}, new String[]{"隐藏在黑暗中的身影是谁呢？刚刚得到的和平能持续多久呢？敬请期待..."}
    };

    public static final void advanceStage() {
        stage = (short) (stage + 1);
    }

    public static final void setStage(int s) {
        stage = (short) s;
    }

    public static final void reset() {
        stage = 0;
        counters = new short[10];
    }

    /**
     * Only kills of template 37 count, and only at stage 401, with the tally capped at 3. The
     * third kill shows completion and moves the stage to 402.
     */
    public static final void onKill(int templateId) {
        if (stage == 401 && templateId == 37) {
            if (counters[0] < 3) {
                counters[0] = (short) (counters[0] + 1);
                GameWorld.showMessage(new StringBuffer("杀死爆熊:").append(counters[0]).append("/3").toString());
            }
            if (counters[0] >= 3) {
                GameWorld.showMessage("   试炼完成！");
                advanceStage();
            }
        }
    }

    /**
     * At stage 701 each pickup of item 800 adds its count. For example, totals of 5 and then 2
     * report 7/7 and move the stage to 702.
     */
    public static final void onCollect(int itemId, int count) {
        if (stage == 701 && itemId == 800) {
            if (counters[1] < 7) {
                counters[1] = (short) (counters[1] + count);
                GameWorld.showMessage(new StringBuffer("得到<绿色血液>:").append(counters[1]).append("/7").toString());
            }
            if (counters[1] >= 7) {
                GameWorld.showMessage("    收集完毕！");
                stage = (short) (stage + 1);
            }
        }
    }

    public static final String getTitle() {
        // Stage 401 gives titles[4], because integer division drops the step.
        return titles[stage / 100];
    }

    public static final String getDescription() {
        if (descriptions[stage / 100] == null) {
            return null;
        }
        // Stage 401 picks row 4, entry 1, and then appends the live tally, such as 2/3 for kills.
        String result = descriptions[stage / 100][stage % 100];
        if (stage == 401) {
            result = new StringBuffer(result).append("&&杀死爆熊:").append(counters[0]).append("/3").toString();
        } else if (stage == 701) {
            result = new StringBuffer(result).append("&&得到<绿色血液>:").append(counters[1]).append("/7").toString();
        }
        return result;
    }
}
