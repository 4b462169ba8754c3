/*
 * Holds the game's static lookup tables for items and skills, and works out names, description
 * text, stats, prices, icons and skill numbers from them. An item id carries its category as
 * id/100 and its position in that category's row as id%100; 403, for example, is category 4, index
 * 3, 噩梦战弓. Most item accessors split the id this way and index a table whose rows line up with
 * itemNames. getDescription picks the stat, recovery or status table by category and appends only
 * positive values. Skills use indices 0–8, and maxLevels caps the level that the skill formulas
 * and getSkillInfo work with.
 */
import javax.microedition.lcdui.Graphics;

/**
 * 游戏数据类，提供装备、技能、道具等游戏数据的访问方法
 */
public final class GameData {

    // ================================================================
    //                        装备系统
    // ================================================================

    /**
     * 物品名称表，按 id/100 类别、id%100 序号存放
     * 物品类别（data1）：0=头盔 1=铠甲 2=护符 3=戒指 4=战弓 5=战靴 6=药剂 7=食物 8=任务物品 9=其他道具
     */
    public static String[][] itemNames = {
        {"生命头盔", "天怒头盔", "哀号头盔", "噩梦头盔", "完美头盔", "天神头盔"}, // data1=0 头盔
        {"生命铠甲", "天怒铠甲", "哀号铠甲", "噩梦铠甲", "完美铠甲", "天神铠甲"}, // data1=1 铠甲
        {"生命护符", "天怒护符", "哀号护符", "噩梦护符", "完美护符", "天神护符"}, // data1=2 护符
        {"生命戒指", "天怒戒指", "哀号戒指", "噩梦戒指", "完美戒指", "天神戒指"}, // data1=3 戒指
        {"生命战弓", "天怒战弓", "哀号战弓", "噩梦战弓", "完美战弓", "天神战弓"}, // data1=4 战弓
        {"生命战靴", "天怒战靴", "哀号战靴", "噩梦战靴", "完美战靴", "天神战靴"}, // data1=5 战靴
        {"微型生命药剂", "中型生命药剂", "大型生命药剂", "微型魔法药剂", "中型魔法药剂", "大型魔法药剂", "微型拯救药剂", "中型拯救药剂", "大型拯救药剂"}, // data1=6药剂
        {"甜浆果", "莓果", "蓝果", "清新果", "奇异果"},  // data1=7食物
        {"绿色血液", "龙骨哨", "冰水晶", "火焰锤", "圣光石", "恶魔头颅", "记忆水晶"},  // data1=8任务物品
        {"经验卷轴", "传送羽毛", "金钱", "魔法石"}   // data1=9其他道具
    };

    /** 物品附加描述，按类别存放，null 表示无 */
    public static String[][] extraDescs = {
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        {"对龙形生物有治疗效果", "可召唤龙形生物", "神器-寒冷象征", "神器-力量象征", "神器-黑暗克星", "恶魔巨大头颅", "可以储存记忆的魔法水晶石"},
        {null, "传送回最近的营地", null, "用于学习魔法技能"}
    };

    // ================================================================
    //                        属性表
    // ================================================================

    /** 基本战斗属性名（攻击/防御/重击/闪避/命中/冰冻/焰灼/电击/毒腐） */
    public static final String[] statNames = {"攻击", "防御", "重击", "闪避", "命中", "冰冻", "焰灼", "电击", "毒腐"};

    /** 装备战斗属性表 equipStats[data1][data2][statIdx] */
    public static final short[][][] equipStats = {
        // ===== data1=0 头盔 =====
        {
            {0, 2, 1, 0, 0, 1, 0, 0, 0},   // 生命头盔
            {0, 5, 0, 1, 0, 3, 0, 0, 0},   // 天怒头盔
            {0, 10, 0, 0, 1, 4, 0, 0, 0},   // 哀号头盔
            {0, 14, 0, 0, 0, 6, 2, 0, 0},   // 噩梦头盔
            {2, 20, 0, 0, 0, 8, 0, 0, 0},   // 完美头盔
            {0, 24, 0, 0, 0, 10, 0, 3, 0}   // 天神头盔
        },
        // ===== data1=1 铠甲 =====
        {
            {0, 2, 0, 0, 0, 0, 1, 1, 0},   // 生命铠甲
            {0, 6, 0, 0, 0, 0, 3, 0, 1},   // 天怒铠甲
            {0, 12, 0, 0, 0, 1, 4, 0, 0},   // 哀号铠甲
            {0, 17, 0, 0, 2, 0, 6, 0, 0},   // 噩梦铠甲
            {0, 30, 0, 2, 0, 0, 8, 0, 0},   // 完美铠甲
            {0, 35, 3, 0, 0, 0, 10, 0, 0}   // 天神铠甲
        },
        // ===== data1=2 护符 =====
        {
            {0, 1, 0, 0, 4, 0, 0, 1, 0},    // 生命护符
            {0, 0, 1, 0, 10, 0, 0, 3, 0},   // 天怒护符
            {0, 0, 0, 1, 14, 0, 0, 4, 0},   // 哀号护符
            {0, 0, 0, 0, 20, 4, 0, 6, 0},   // 噩梦护符
            {0, 0, 0, 0, 25, 0, 2, 8, 0},   // 完美护符
            {0, 0, 0, 0, 30, 0, 0, 10, 3}   // 天神护符
        },
        // ===== data1=3 戒指 =====
        {
            {0, 0, 0, 1, 0, 0, 0, 1, 1},     // 生命戒指
            {0, 0, 0, 3, 0, 0, 1, 0, 3},     // 天怒戒指
            {0, 0, 0, 4, 0, 1, 0, 0, 4},     // 哀号戒指
            {0, 0, 0, 7, 2, 0, 0, 0, 6},     // 噩梦戒指
            {0, 0, 2, 10, 0, 0, 0, 0, 8},     // 完美戒指
            {0, 3, 0, 12, 0, 0, 0, 0, 10}      // 天神戒指
        },
        // ===== data1=4 战弓 =====
        {
            {2, 1, 2, 0, 0, 0, 0, 0, 0},     // 生命战弓
            {6, 0, 5, 1, 0, 0, 0, 0, 0},    // 天怒战弓
            {11, 0, 7, 0, 1, 0, 0, 0, 0},    // 哀号战弓
            {20, 0, 10, 0, 0, 2, 0, 0, 0},   // 噩梦战弓
            {27, 0, 12, 0, 0, 0, 3, 0, 0},  // 完美战弓
            {40, 0, 15, 0, 0, 0, 0, 3, 0}    // 天神战弓
        },
        // ===== data1=5 战靴 =====
        {
            {0, 1, 1, 0, 0, 4, 0, 0, 0},     // 生命战靴
            {0, 7, 1, 0, 0, 0, 4, 0, 0},     // 天怒战靴
            {0, 10, 4, 0, 0, 0, 0, 4, 0},    // 哀号战靴
            {0, 15, 7, 0, 0, 0, 0, 0, 4},   // 噩梦战靴
            {0, 20, 10, 0, 4, 0, 0, 0, 0},   // 完美战靴
            {0, 25, 12, 4, 0, 0, 0, 0, 0}   // 天神战靴
        }
    };

    // ================================================================
    //                        属性点加成表
    // ================================================================

    /** 属性点加成名 */
    public static final String[] pointNames = {"生命", "魔法"};

    /** 药剂恢复量表 pointBonuses[data2][pointIdx] */
    public static final short[][] pointBonuses = {
        {40, 0},    // 微型生命药剂
        {100, 0},    // 中型生命药剂
        {200, 0},    // 大型生命药剂
        {0, 40},    // 微型魔法药剂
        {0, 100},   // 中型魔法药剂
        {0, 200},   // 大型魔法药剂
        {40, 40},   // 微型拯救药剂
        {100, 100},  // 中型拯救药剂
        {200, 200}   // 大型拯救药剂
    };

    // ================================================================
    //                        状态加成表
    // ================================================================

    /** 状态加成名 */
    public static final String[] statusNames = {"饥饿", "经验"};

    /** 食物状态加成表 statusValues[data2][statusIdx] */
    public static final short[][] statusValues = {
        {10, 0},    // 甜浆果 饥饿+10
        {20, 0},    // 莓果 饥饿+20
        {35, 0},    // 蓝果 饥饿+35
        {4, 8},    // 清新果 饥饿+4 经验+8
        {6, 15}    // 奇异果 饥饿+6 经验+15
    };

    // ================================================================
    //                        价格表
    // ================================================================

    /**
     * 价格表 prices[data1][data2]
     * 售价 = price × 3/10
     */
    public static final short[][] prices = {
        {30, 50, 90, 150, 300, 600},    // 0 头盔
        {30, 50, 90, 150, 300, 600},    // 1 铠甲
        {30, 50, 90, 150, 300, 600},    // 2 护符
        {30, 50, 90, 150, 300, 600},    // 3 戒指
        {30, 50, 90, 150, 300, 600},    // 4 战弓
        {30, 50, 90, 150, 300, 600},    // 5 战靴
        {2, 3, 5, 2, 3, 5, 3, 6, 8},  // 6 药剂
        {10, 15, 20, 20, 35},           // 7 食物
        {0, 0, 0, 0, 0, 0, 0},          // 8 任务物品
        {60, 15, 0, 70}                 // 9 其他道具
    };

    // ================================================================
    //                        动画表
    // ================================================================

    /** sheetIds[data1][data2] 使用的动画ID */
    public static final byte[][] sheetIds = {
        {42, 42, 42, 42, 42, 42},       // 0 头盔
        {42, 42, 42, 42, 42, 42},       // 1 铠甲
        {42, 42, 42, 42, 42, 42},       // 2 护符
        {42, 42, 42, 42, 42, 42},       // 3 戒指
        {42, 42, 42, 42, 42, 42},       // 4 战弓
        {42, 42, 42, 42, 42, 42},       // 5 战靴
        {42, 42, 42, 42, 42, 42, 42, 42, 42}, // 6 药剂
        {42, 42, 42, 42, 42},           // 7 食物
        {42, 42, 42, 42, 42, 42, 42},          // 8 任务物品
        {42, 42, 42, 42}          // 9 其他道具
    };

    /**
     * frameIndexes[data1][data2] 在精灵表中的帧索引
     */
    public static final byte[][] frameIndexes = {
        {0, 1, 2, 0, 1, 2},           // 0 头盔
        {3, 4, 5, 3, 4, 5},            // 1 铠甲
        {6, 7, 8, 6, 7, 8},            // 2 护符
        {9, 10, 11, 9, 10, 11},        // 3 戒指
        {12, 13, 14, 12, 13, 14},      // 4 战弓
        {15, 16, 17, 15, 16, 17},      // 5 战靴
        {18, 18, 18, 19, 19, 19, 20, 20, 20}, // 6 药剂
        {21, 22, 23, 24, 25},          // 7 食物
        {26, 27, 28, 29, 30, 31, 36},         // 8 任务物品
        {32, 33, 34, 35},                     // 9 其他道具
    };

    // ================================================================
    //                        商店物品表
    // ================================================================

    /**
     * 商店物品ID表 itemIds[type][...]
     */
    public static short[][] itemIds = {
            { 400, 401, 402, 403, 404, 405, //武器与饰品
                 200, 201, 202, 203, 204, 205,
                 300, 301, 302, 303, 304, 305, },
            { 0, 1, 2, 3, 4, 5, 100, 101, 102, 103, 104, 105, 500, 501, 502, 503, 504, 505, },// 防具
            { 600, 601, 602, 603, 604, 605, 606, 607, 608, 900, 901,},// 药剂
            { 700, 701, 702, 703,704, 900, 901,}// 食物
    };

	/**
	 * Highest zero-based level for each skill index 0–8, read through getMaxLevel. getSkillInfo
	 * shows it plus one, so 5 appears as 6 and 19 as 20. The length of 9 has to match skillNames,
	 * because any index outside it throws inside every skill method.
	 */
	public static byte[] maxLevels = {5,5,5,5,19,19,19,19,2};

    // ================================================================
    //                        方法区
    // ================================================================

    public static final byte getCategory(int itemId) {
        // Java integer division: 603/100 = 6, the potion category. The cast to byte is enough for
        // the ten categories.
        return (byte) (itemId / 100);
    }

    public static final boolean isCategory(int itemId, byte category) {
        // Compares only the hundreds part, so 600 and 608 both match category 6.
        return getCategory(itemId) == category;
    }

    public static final boolean isEquipable(int itemId) {
        // Categories 0–5 are the six equipment slots, and equipStats has a row for each of them.
        // This check does not confirm that the index within the category exists.
        return getCategory(itemId) <= 5;
    }

    public static final boolean isUsable(int itemId) {
        // A negative id means an empty slot, as getDescription also treats it. Without this check,
        // ids from -1 to -99 would divide to category 0 and be accepted.
        if (itemId < 0) {
            return false;
        }
        byte category = getCategory(itemId);
        // Quest items (category 8) can never be used.
        if (category == 8) {
            return false;
        }
        // In category 9 only 900 and 901 are usable. So 902 and 903 return false, while every id
        // in categories 0–7 returns true.
        if (category == 9 && itemId != 901 && itemId != 900) {
            return false;
        }
        return true;
    }

    public static final String getName(int itemId) {
        // Throws ArrayIndexOutOfBoundsException when id%100 is past the end of the row. For
        // example, 506 fails because equipment rows hold six entries, but 606 is valid because the
        // potion row holds nine.
        return itemNames[itemId / 100][itemId % 100];
    }

    /**
     * 获取物品完整描述文本
     * 包含：物品名称、附加描述、数值加成说明
     * @param itemId 物品ID
     * @return 格式化描述字符串，itemId 为负时返回 null
     */
    public static final String getDescription(int itemId) {
        // Negative ids give null rather than text, so callers must check for null before showing
        // the result.
        if (itemId < 0) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(getName(itemId));
        buffer.append('：');
        // Both checks are needed. Categories 0–7 have no extra row at all, and category 9 has null
        // entries inside its row; for instance, 901 adds "传送回最近的营地" but 900 adds nothing here.
        if (extraDescs[itemId / 100] != null && extraDescs[itemId / 100][itemId % 100] != null) {
            buffer.append(extraDescs[itemId / 100][itemId % 100]);
        }

        // Each stat entry is written as name+value;. Example 401: equipStats[4][1] is
        // {6,0,5,1,...}, which gives "天怒战弓：攻击+6;重击+5;闪避+1;".
        switch (getCategory(itemId)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                // 装备类：列出所有非零战斗属性加成
                short[] attrs = getStatValues(itemId);
                // Only values above zero are listed, so stats that are zero are skipped and are
                // not shown as +0.
                for (int i = 0; i < statNames.length; i++) {
                    if (attrs[i] > 0) {
                        buffer.append(new StringBuffer(statNames[i]).append("+").append(attrs[i]).append(";").toString());
                    }
                }
                break;
            }
            case 6: {
                // 药剂：列出属性点恢复量
                short[] bonuses = getPointBonuses(itemId);
                // Example 607: pointBonuses[7] is {100,100}, which appends "生命+100;魔法+100;". For
                // 603 the row {0,40} appends only "魔法+40;".
                for (int i = 0; i < pointNames.length; i++) {
                    if (bonuses[i] > 0) {
                        buffer.append(new StringBuffer(pointNames[i]).append("+").append(bonuses[i]).append(";").toString());
                    }
                }
                break;
            }
            case 7: {
                // 食物：列出饱食度或经验加成
                short[] values = getStatusValues(itemId);
                // Example 704: statusValues[4] is {6,15}, which appends "饥饿+6;经验+15;".
                for (int i = 0; i < statusNames.length; i++) {
                    if (values[i] > 0) {
                        buffer.append(new StringBuffer(statusNames[i]).append("+").append(values[i]).append(";").toString());
                    }
                }
                break;
            }
            case 8: {
                // 任务物品：提示不可丢弃或交易
                buffer.append("(任务物品，不可丢弃或交易)");
                break;
            }
            case 9: {
                // 其他道具：补充说明
                if (itemId == 900) {
                    // Only 900 gets a value line. The other category-9 ids rely on their
                    // extraDescs entry or end right after the colon.
                    buffer.append("经验+20");
                }
                break;
            }
        }
        return buffer.toString();
    }

    // ================================================================
    //                        访问方法
    // ================================================================

    public static final short[] getStatValues(int itemId) {
        // Returns the table's own row, not a copy, so a caller that writes into it changes the
        // stats of every item of that type. Ids outside categories 0–5 throw.
        return equipStats[itemId / 100][itemId % 100];
    }

    public static final short[] getPointBonuses(int itemId) {
        // Indexes by id%100 alone, so it is only meaningful for category-6 ids. A food id such as
        // 702 would quietly return the row for 大型生命药剂.
        return pointBonuses[itemId % 100];
    }

    public static final short[] getStatusValues(int itemId) {
        // Indexes by id%100 alone, so it is only meaningful for category-7 ids, and it throws for
        // an index of 5 or above.
        return statusValues[itemId % 100];
    }

    public static final int getPrice(int itemId) {
        // Buy price taken straight from the table. Quest items cost 0, and so does 902, which sits
        // at index 2 of the category-9 row.
        return prices[itemId / 100][itemId % 100];
    }

    public static final int getSellPrice(int itemId) {
        // Multiplies before dividing, so the truncation happens once. For example, 600 gives
        // 600*3/10 = 180, 30 gives 9, and a potion priced 2 gives 6/10 = 0.
        return getPrice(itemId) * 3 / 10;
    }

    public static final byte getSheetId(int itemId) {
        // Every entry in sheetIds currently holds the same value, so all icons come from one
        // animation. The table lookup still lets each item use its own sheet.
        return sheetIds[itemId / 100][itemId % 100];
    }

    public static final byte getFrameIndex(int itemId) {
        // Frames repeat: equipment indices 3–5 reuse the frames of indices 0–2, and each group of
        // three potions shares one frame (18, 19, 20).
        return frameIndexes[itemId / 100][itemId % 100];
    }

    /**
     * 在指定坐标绘制物品图标
     */
    public static final void draw(Graphics graphics, int itemId, int x, int y) {
        Animation animation;
        // If loadAnimation returns null, the call does nothing, and no icon is drawn at (x, y).
        if ((animation = AnimationCache.loadAnimation(getSheetId(itemId))) != null) {
            animation.drawFrame(graphics, getFrameIndex(itemId), x, y);
        }
    }

    public static short[] getItemIds(int type) {
        // Returns a live shop row for type 0–3. For example, type 3 gives the foods 700–704
        // followed by 900 and 901. Other types throw.
        return itemIds[type];
    }

    public static int getMaxLevel(int type) {
        // Also checks the skill index for the skill methods, since any index outside 0–8 throws
        // here.
        return maxLevels[type];
    }

     /**
     * 获取技能升级所需魔法石数量
     * @param type 技能索引 0~8
     * @param level 当前技能等级
     * @return 所需魔法石数量，等级为负时返回 0
     */
    public static int getUpgradeCost(int type,int level) {
        // Apart from this sign check, the level has no effect, and no check is made against the
        // maximum level. The cost depends only on the skill group.
        if (level < 0) {
            return 0;
        }
        // Costs by group: 8 for skills 0–3, 2 for skills 4–7 and 10 for skill 8. For example,
        // getUpgradeCost(5, 12) returns 2.
        switch (type) {
            case 0: case 1:
            case 2: case 3: return 8;
            case 4: case 5:
            case 6: case 7: return 2;
            case 8: return 10;
            default: return 0;
        }
    }

    // ================================================================
    //                        技能系统
    // ================================================================

    /** 9个技能名称数组，index 0~8 */
    public static final String[] skillNames = {"冰爆","焰神","闪电","毒爆","冰箭","焰箭","电箭","毒箭","传送"};

    /** 技能简要描述 */
    public static final String[] skillDescs = {"召唤冰神","召唤火神","召唤雷电",
    "释放毒爆弹","提高人物冰冻属性",
    "提高提高人物焰灼属性","提高人物电击属性","提高人物毒腐属性","传送一段距离"};

    /**
     * 技能数值公式，等级限定在 0~最高等级
     * @param index 技能索引 0~8
     * @return 攻击力 / 属性值 / 传送距离
     */
    public static final int getSkillValue(int index,int skillLevel) {
        // Clamps the level into 0..maxLevel so that getSkillInfo can pass skillLevel+1 without
        // going past the top level.
        if (skillLevel < 0) {
            skillLevel = 0;
        }
        // Example: skill 0 at level 7 is clamped to 5, giving 50 + 5*25 = 175.
        if (skillLevel >= getMaxLevel(index)) {
            skillLevel = getMaxLevel(index);
        }

        // The attack skills share a base of 50 and differ only in growth per level. For example,
        // skill 2 at level 3 gives 50 + 3*27 = 131.
        switch (index) {
            case 0: return 50 + skillLevel*25;       // 冰爆
            case 1: return 50 + skillLevel*26;       // 焰神
            case 2: return 50 + skillLevel*27;       // 闪电
            case 3: return 50 + skillLevel*28;       // 毒爆
            case 4: return 2;          // 提高人物冰冻属性
            case 5: return 2;           // 提高人物焰灼属性
            case 6: return 2;            // 提高人物电击属性
            case 7: return 2;            // 提高人物毒腐属性
            // Skill 8 returns tiles, and getSkillInfo multiplies by 16 for display. Level 2 gives
            // 9, shown as 144.
            case 8: return skillLevel + 7;    // 传送（显示距离 = 值×16）
            default: return 10;
        }
    }

    /**
     * 魔法消耗公式
     * @param index 技能索引 0~8
     * @return 魔法消耗值
     */
    public static final int getSkillMagicCost(int index,int skillLevel) {
        // Unlike getSkillValue, a negative level returns a cost of 0 here instead of being clamped
        // to level 0.
        if (skillLevel < 0) return 0;
        // The clamp keeps the cost at its top-level value for any higher level.
        if (skillLevel >= getMaxLevel(index)) {
            skillLevel = getMaxLevel(index);
        }
        // Example: skill 0 at level 0 costs 16, and skill 8 at level 2 costs 30 + 2*4 = 38.
        // Passive skills 4–7 cost 0.
        switch (index) {
            case 0: return skillLevel*2 + 16;
            case 1: return skillLevel*2 + 17;
            case 2: return skillLevel*2 + 18;
            case 3: return skillLevel*2 + 20;
            case 4: return 0;
            case 5: return 0;
            case 6: return 0;
            case 7: return 0;
            case 8: return 30 + skillLevel*4;
            default: return 10;
        }
    }

    /**
     * Maps a skill index to the group label shown in brackets by getSkillInfo: 0–3 give 主动技能, 4–7
     * give 被动技能 and 8 gives 辅助技能.
     */
    private static String getCategoryLabel(int technique) {
        switch (technique) {
            case 0: case 1:
            case 2: case 3: return "主动技能";
            case 4: case 5:
            case 6: case 7: return "被动技能";
            case 8:         return "辅助技能";
            default: return "";
        }
    }

    /**
     * 获取技能名称
     * @param technique 技能索引 0~8
     * @return 技能名称
     */
    public static final String getSkillName(int technique) {
        // Throws for any index outside 0–8.
        return skillNames[technique];
    }

    /**
     * 格式化技能详细信息，用于技能升级对话框
     * @param technique 技能索引 0~8
     * @param skillLevel 当前技能等级
     * @return 格式化描述字符串
     */
    public static final String getSkillInfo(int technique, int skillLevel) {
        // Clamps like getSkillValue, so text asked for at a level past the top is shown at the top
        // level.
        if (skillLevel < 0) skillLevel = 0;
        // Uses > rather than >=, which has the same effect because equality leaves the value
        // unchanged.
        if (skillLevel > getMaxLevel(technique)) skillLevel = getMaxLevel(technique);

        StringBuffer sb = new StringBuffer();

        // ═════ 第一段：基本信息 ═════
        sb.append(new StringBuffer(getSkillName(technique)).append("(").append(getCategoryLabel(technique)).append("):").toString());
        sb.append(skillDescs[technique]);
        sb.append("。");
        // The stored level is zero-based and is shown plus one. Level 0 of skill 4 appears as
        // "当前等级为1,最高等级为20".
        sb.append(new StringBuffer("当前等级为").append(skillLevel + 1).append(",最高等级为").append(getMaxLevel(technique) + 1).append("。").toString());
        // The upgrade cost is printed even at the top level, because getUpgradeCost does not look
        // at maxLevels.
        sb.append(new StringBuffer("升级需要魔法石").append(getUpgradeCost(technique, skillLevel)).append("。").toString());
        // Cost here comes from the clamped level, matching the cost at which the skill would
        // actually be cast.
        sb.append(new StringBuffer("使用此技能需要魔法").append(getSkillMagicCost(technique, skillLevel)).append("。").toString());

        // ═════ 第二段：效果（按类型分支） ═════
        switch (technique) {
            case 0: case 1: case 2: case 3:
                sb.append(new StringBuffer("攻击为").append(getSkillValue(technique, skillLevel)).toString());
                // At the top level, skillLevel+1 is clamped back down, so the next-level value
                // equals the current one. For example, skill 0 at level 5 shows 175 for both.
                sb.append(new StringBuffer(" 下级攻击为").append(getSkillValue(technique, skillLevel + 1)).toString());
                break;
            case 4:
                sb.append(new StringBuffer("冰冻属性+").append(getSkillValue(technique, skillLevel)).toString());
                sb.append(new StringBuffer(" 下级属性+").append(getSkillValue(technique, skillLevel + 1)).toString());
                break;
            case 5:
                sb.append(new StringBuffer("焰灼属性+").append(getSkillValue(technique, skillLevel)).toString());
                sb.append(new StringBuffer(" 下级属性+").append(getSkillValue(technique, skillLevel + 1)).toString());
                break;
            case 6:
                sb.append(new StringBuffer("电击属性+").append(getSkillValue(technique, skillLevel)).toString());
                sb.append(new StringBuffer(" 下级属性+").append(getSkillValue(technique, skillLevel + 1)).toString());
                break;
            case 7:
                sb.append(new StringBuffer("毒腐属性+").append(getSkillValue(technique, skillLevel)).toString());
                sb.append(new StringBuffer(" 下级属性+").append(getSkillValue(technique, skillLevel + 1)).toString());
                break;
            case 8:
                // Shows distance in pixels, multiplying by 16. At level 0 it reads "传送距离为112
                // 下级距离为128".
                sb.append(new StringBuffer("传送距离为").append(getSkillValue(technique, skillLevel) * 16).toString());
                sb.append(new StringBuffer(" 下级距离为").append(getSkillValue(technique, skillLevel + 1) * 16).toString());
                break;
        }

        return sb.toString();
    }
	
	/**
	 * Returns a fixed 43 that is not derived from any table in this class.
	 */
	public static final int getCount(){
		return 43;
	}
	
	/** 技能类型到索引的映射，未知类型返回 0 */
	public static final int getIndex(int type){
		// Maps indices 0–8 to themselves. Any other value, such as 12 or -1, falls through to the
		// return of 0 below.
		switch(type){
	        case 0:return 0;
	        case 1:return 1;
	        case 2:return 2;
	        case 3:return 3;
	        case 4:return 4;
	        case 5:return 5;
	        case 6:return 6;
	        case 7:return 7;
	        case 8:return 8;
		}
		// Unknown types map to skill 0, so callers cannot tell them apart from a real index 0.
		return 0;
	}
}
