/*
 * Builds the fortune entries from a pipe-separated table. Each row is paired with the sign at the
 * same index in HomeModel.getDatas() and with the icon at that index. The name and date come from
 * the sign, and every other getter returns one field of the split row.
 */
package com.melneria.entity;

import com.melneria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sign's fortune, in the order of HomeModel.getDatas().
 */
public class CharacterModel {
    /** 守护星|幸运数字|幸运颜色|综合|爱情|健康|财富|事业|点评 */
    private static final String[] DATA = {
            "火星|7|红色|冲劲十足|主动示好|注意休息|收入平稳|敢于开拓|热情直率，行动力强",
            "金星|6|绿色|稳中有进|细水长流|饮食规律|积少成多|踏实可靠|务实耐心，重视安稳",
            "水星|5|黄色|灵感不断|沟通顺畅|少熬夜|小有进账|多线并进|机智好奇，善于表达",
            "月亮|2|银色|温和顺遂|家人和睦|注意肠胃|守财为上|贵人相助|细腻体贴，念旧顾家",
            "太阳|1|金色|光芒四射|魅力十足|适度运动|投资谨慎|领导有方|自信大方，慷慨热心",
            "水星|8|灰色|井井有条|慢热真诚|放松心情|精打细算|细节制胜|严谨认真，追求完美",
            "金星|6|粉色|平衡和谐|桃花旺盛|保持作息|收支平衡|善于协调|优雅公正，重视关系",
            "冥王星|9|深红|专注深入|感情专一|注意情绪|偏财可期|洞察先机|神秘坚定，爱憎分明",
            "木星|3|紫色|乐观向上|自由随性|户外活动|意外之财|开拓视野|乐观豪爽，热爱自由",
            "土星|4|黑色|稳步上升|沉稳可靠|注意关节|长期储蓄|厚积薄发|坚韧自律，目标明确",
            "天王星|11|蓝色|创意迸发|友情升温|规律作息|理性消费|别出心裁|独立创新，思维超前",
            "海王星|12|海蓝|随缘自在|浪漫温柔|多喝水|量入为出|直觉敏锐|感性善良，富于想象"};
    /**
     * Must stay in step with DATA and HomeModel's titles. getModels reads all three by the same
     * index, so a shorter array or list throws an index-out-of-bounds exception.
     */
    private static final int[] ICONS = {R.mipmap.aries, R.mipmap.taurus, R.mipmap.gemini, R.mipmap.cancer,
            R.mipmap.leo, R.mipmap.virgo, R.mipmap.libra, R.mipmap.scorpio, R.mipmap.sagittarius,
            R.mipmap.capricorn, R.mipmap.aquarius, R.mipmap.pisces};

    /**
     * Name and date are read from this sign rather than from DATA.
     */
    private final HomeModel sign;
    private final String[] values;
    private final int icid;

    private CharacterModel(HomeModel sign, String[] values, int icid) {
        this.sign = sign;
        this.values = values;
        this.icid = icid;
    }

    public static List<CharacterModel> getModels() {
        List<HomeModel> signs = HomeModel.getDatas();
        List<CharacterModel> models = new ArrayList<>();
        for (int i = 0; i < DATA.length; i++) {
            // split takes a regex, so the pipe must be escaped. A row of nine fields gives
            // values[0] to values[8]; in the first row, values[1] is "7". A row with fewer fields
            // makes the later getters throw.
            models.add(new CharacterModel(signs.get(i), DATA[i].split("\\|"), ICONS[i]));
        }
        return models;
    }

    public String getName() {
        return sign.getTitle();
    }

    public String getTime() {
        // Returns the sign's date range, such as "3.21-4.19" for the first sign.
        return sign.getDate();
    }

    public String getShouhuxin() {
        return values[0];
    }

    public String getXinyunhm() {
        // The lucky number stays a String, exactly as split from the row.
        return values[1];
    }

    public String getColor() {
        return values[2];
    }

    public String getZtys() {
        return values[3];
    }

    public String getAqys() {
        return values[4];
    }

    public String getJkys() {
        return values[5];
    }

    public String getCfys() {
        return values[6];
    }

    public String getSyys() {
        return values[7];
    }

    public String getDp() {
        return values[8];
    }

    public int getIcid() {
        // Returns the mipmap resource id of the sign's icon, taken from ICONS at the same index.
        return icid;
    }
}
