/*
 * Holds the game's tuning numbers as static fields, read through the class name with no instance
 * state. They cover player stats, four skill pairs, one value per enemy id from 20 to 35 in each
 * of six groups, and the gold_ amounts. Most are static final primitives with constant
 * initializers, so Java copies their values into each class that reads them, and a new value
 * reaches those readers only once they are recompiled. The float speeds are plain static fields
 * instead, so any code can change them while the game runs, and every later reader sees the
 * change.
 */
package sr.saveprincess.content;

public class GameValue {

    public static final int playerHP = 100;
    /**
     * Declared float but given the int literal 20, which Java widens to 20.0f; the name is spelled
     * playerGrivaty and must be referenced that way.
     */
    public static final float playerGrivaty = 20;
    public static final int playerATK = 5;
    public static final int playerHeightATK = 8;
    
    /**
     * playerMoveSpeed and playerDownSpeed are not final: a value written anywhere is shared by all
     * readers, and nothing in this class resets it to 7.
     */
    public static float playerMoveSpeed = 7;
    
    public static float playerDownSpeed = 7;
    
    
    public static final int playerHujia = 1;
    /**
     * Both restore pairs use a frequency of 100 and a value of 1, but the MP value is spelled
     * PlayerRestroyMpValue, with the letters swapped.
     */
    public static final int PlayerRestoryHpFrequency = 100;
    public static final int PlayerRestoryHpValue = 1;
    
    /**
     * MP相关
     */
    public static final int playerMP = 100;
    public static final int PlayerRestoryMpFrequency = 100;
    public static final int PlayerRestroyMpValue = 1;
    /**
     * Skills 01 to 04 each have a _xiaohao and an _atk constant; _xiaohao rises 10, 20, 30, 50
     * while _atk alternates between 30 and 50.
     */
    public static final int playerSkill_01_xiaohao = 10;
    public static final int playerSkill_01_atk = 30;
    public static final int playerSkill_02_xiaohao = 20;
    public static final int playerSkill_02_atk = 50;
    public static final int playerSkill_03_xiaohao = 30;
    public static final int playerSkill_03_atk = 30;
    public static final int playerSkill_04_xiaohao = 50;
    public static final int playerSkill_04_atk = 50;
    public static final int playerWuDiTime = 20;
    public static final int playerATK_fudong = 3;
    public static final int playerHeightATK_fudong = 2;
    
    /**
     * 自然敌人
     */
    public static float enemy20MoveSpeed = 5;
    /**
     * This speed group starts with enemy20MoveSpeed just above and holds non-final floats like the
     * player speeds, so a change at run time affects every reader; enemy22MoveSpeed is the only
     * zero.
     */
    public static float enemy21MoveSpeed = 1;
    public static float enemy22MoveSpeed = 0;
    public static float enemy23MoveSpeed = 5;
    public static float enemy24MoveSpeed = 5;
    public static float enemy25MoveSpeed = 5;
    public static float enemy26MoveSpeed = 2;
    public static float enemy27MoveSpeed = 5;
    public static float enemy28MoveSpeed = 5;
    public static float enemy29MoveSpeed = 5;
    public static float enemy30MoveSpeed = 5;
    public static float enemy31MoveSpeed = 5;
    public static float enemy32MoveSpeed = 5;
    public static float enemy33MoveSpeed = 5;
    public static float enemy34MoveSpeed = 5;
    public static float enemy35MoveSpeed = 5;
    
    /**
     * Each id from 20 to 35 appears exactly once in the HP, ATK, CollsionATK, AttackRate and
     * jingyan groups as well as in the speeds, so adding an enemy means adding one field to every
     * group.
     */
    public static final int enemy20HP = 1600;
    public static final int enemy21HP = 80;
    public static final int enemy22HP = 90;
    public static final int enemy23HP = 140;
    public static final int enemy24HP = 2400;
    public static final int enemy25HP = 200;
    public static final int enemy26HP = 160;
    public static final int enemy27HP = 240;
    public static final int enemy28HP = 3600;
    public static final int enemy29HP = 300;
    public static final int enemy30HP = 360;
    public static final int enemy31HP = 4600;
    public static final int enemy32HP = 240;
    public static final int enemy33HP = 500;
    public static final int enemy34HP = 6000;
    public static final int enemy35HP = 500;
    
    public static final int enemy20ATK = 10;
    public static final int enemy21ATK = 0;
    public static final int enemy22ATK = 5;
    public static final int enemy23ATK = 8;
    public static final int enemy24ATK = 15;
    public static final int enemy25ATK = 13;
    public static final int enemy26ATK = 10;
    public static final int enemy27ATK = 12;
    public static final int enemy28ATK = 20;
    public static final int enemy29ATK = 18;
    public static final int enemy30ATK = 20;
    public static final int enemy31ATK = 25;
    public static final int enemy32ATK = 15;
    public static final int enemy33ATK = 20;
    public static final int enemy34ATK = 30;
    public static final int enemy35ATK = 30;
    
    /**
     * This group lists enemy21 first and enemy20CollsionATK last; ids 22 to 35 use the spelling
     * enmey, so a search for one spelling finds only part of the group.
     */
    public static final int enemy21CollsionATK = 5;
    public static final int enmey22CollsionATK = 5;
    public static final int enmey23CollsionATK = 8;
    public static final int enmey24CollsionATK = 25;
    public static final int enmey25CollsionATK = 10;
    public static final int enmey26CollsionATK = 10;
    public static final int enmey27CollsionATK = 10;
    public static final int enmey28CollsionATK = 25;
    public static final int enmey29CollsionATK = 12;
    public static final int enmey30CollsionATK = 12;
    public static final int enmey31CollsionATK = 25;
    public static final int enmey32CollsionATK = 15;
    public static final int enmey33CollsionATK = 15;
    public static final int enmey34CollsionATK = 30;
    public static final int enmey35CollsionATK = 10;
    public static final int enemy20CollsionATK = 20;
    
    public static final int enemy20AttackRate = 30;
    public static final int enemy21AttackRate = 0;
    public static final int enemy22AttackRate = 50;
    public static final int enemy23AttackRate = 60;
    public static final int enemy24AttackRate = 30;
    public static final int enemy25AttackRate = 35;
    public static final int enemy26AttackRate = 40;
    public static final int enemy27AttackRate = 35;
    public static final int enemy28AttackRate = 25;
    public static final int enemy29AttackRate = 35;
    public static final int enemy30AttackRate = 60;
    public static final int enemy31AttackRate = 35;
    public static final int enemy32AttackRate = 35;
    public static final int enemy33AttackRate = 30;
    public static final int enemy34AttackRate = 30;
    public static final int enemy35AttackRate = 20;
    
    /**
     * Ordered by value, from 1 for enemy21 up to 400 for enemy34, not by id, so look an id up by
     * name rather than by its place in the list.
     */
    public static final int enemy21jingyan = 1;
    public static final int enemy22jingyan = 2;
    public static final int enemy23jingyan = 3;
    public static final int enemy26jingyan = 3;
    public static final int enemy27jingyan = 4;
    public static final int enemy25jingyan = 5;
    public static final int enemy29jingyan = 7;
    public static final int enemy30jingyan = 8;
    public static final int enemy32jingyan = 9;
    public static final int enemy33jingyan = 10;
    public static final int enemy35jingyan = 20;
    public static final int enemy20jingyan = 50;
    public static final int enemy24jingyan = 100;
    public static final int enemy28jingyan = 200;
    public static final int enemy31jingyan = 300;
    public static final int enemy34jingyan = 400;
    
    /**
     * Amounts run from 50 to 2000000 as int; the largest is still under a thousandth of
     * Integer.MAX_VALUE, 2147483647.
     */
    public static final int gold_xingyun = 50;
    public static final int gold_dadi = 100;
    public static final int gold_heian = 100;
    public static final int gold_zhuoyue = 500;
    public static final int gold_jingling = 300;
    public static final int gold_moli = 500;
    public static final int gold_shouhu = 300;
    public static final int gold_zhanhun = 800;
    public static final int gold_shenlong = 200000;
    public static final int gold_yongzhe = 2000000;
    

    public static void adapScreen(){
    	
    }
}
