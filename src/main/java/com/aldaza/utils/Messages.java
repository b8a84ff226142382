/*
 * Holds two fixed lookup tables keyed by the integers 1 to 13: one maps each key to a single
 * Chinese label, and the other maps each key to an ordered list of numbered track-title strings.
 * Both tables are filled once in the static initializer when the class is loaded, and the two
 * static getters only read them. The same key selects a label in one table and a track list in the
 * other, and every key from 1 to 13 is present in both. Any other key yields null from either
 * getter.
 */
package com.aldaza.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场景名称与曲目列表
 */
public class Messages {

    /**
     * Created at its declaration, which runs before the static block below because static
     * initializers run in textual order, so the puts into it never see a null map. Keys 1 to 13
     * each map to one label and no key is repeated.
     */
    private static Map<Integer, String> datas = new HashMap<>();

    /**
     * Assigned only inside the static block and not at its declaration. Each of its values is a
     * distinct ArrayList whose order is the playback-number order of its entries.
     */
    private static Map<Integer, List<String>> musics;

    static {
        // The labels are put in key order 1 to 13. A later put with an existing key would silently
        // replace the earlier label, because HashMap keeps one value per key.
        datas.put(1,"仙境");
        datas.put(2,"寂静山林");
        datas.put(3,"春野");
        datas.put(4,"蓝色天际");
        datas.put(5,"迷雾森林");
        datas.put(6,"日光海岸");
        datas.put(7,"梦花园");
        datas.put(8,"琉璃湖畔");
        datas.put(9,"微风山谷");
        datas.put(10,"月光水岸");
        datas.put(11,"雾色山脉");
        datas.put(12,"翡翠谷");
        datas.put(13,"旭日之丘");


        // The map is created here, before any list is stored. Inside the static block, musics is
        // null until this line runs.
        musics = new HashMap<>();
        // Each key gets its own newly created list (temp, temp1, …, temp12). If one list were
        // reused and cleared between puts, every key would share that same list and show only the
        // last set of titles.
        List<String> temp = new ArrayList<>();
        temp.add("01. Caribbean Blue　加勒比海蓝");
        temp.add("02. Rainbow River　彩虹河");
        temp.add("03. Hijo De La Luna　月亮之子");
        temp.add("04. The Book of Life　生命之书");
        temp.add("05. Moonglow　月光");
        temp.add("06. Mystic Zone　奇幻领域");
        temp.add("07. Lonely Hearts　寂寞心事");
        temp.add("08. Celtic Waltz　克尔特华尔滋");
        temp.add("09. The Glory Way　光明之路");
        temp.add("10. Watermark　水印");
        temp.add("11. Morning Mood　晨歌");
        temp.add("12. Winter Dreams　冬梦");
        temp.add("13. La Valse D'Amelie　艾蜜莉圆舞曲");
        temp.add("14. Law of the Lord　神律");
        // The lists are stored under keys in the order 10, 3, 12, 2, 4, 8, 7, 5, 6, 9, 11, 1, 13.
        // The insertion order does not matter for lookups, but together these keys cover 1 to 13
        // exactly once.
        musics.put(10,temp);


        List<String> temp1 = new ArrayList<>();
        // The strings are stored exactly as written. The separator after the number differs
        // between lists (". ", ".", or a space), some entries also contain an ideographic space,
        // and this entry ends with a trailing space and has no Chinese part.
        temp1.add("01 One day in spring ");
        temp1.add("02 The miracle of your eyes 你眼中的奇迹");
        temp1.add("03 Morning air 晨雾");
        temp1.add("04 Breath of the wind 风的气息");
        temp1.add("05 Fairyland 梦境");
        temp1.add("06 Beatrix 敲打");
        temp1.add("07 Mountain stream 山涧");
        temp1.add("08 Snowdreams 雪之梦");
        temp1.add("09 Windmills 风车");
        temp1.add("10 Heaven's gate 天堂之门");
        temp1.add("11 Earth melody 大地之歌");
        temp1.add("12 My song for you 为你写的歌");
        temp1.add("13 Melody of hope 希望的旋律");
        temp1.add("14 Nebula 星云");
        musics.put(3, temp1);


        // This list and the ones under keys 6, 11 and 13 hold 15 entries. All the other lists hold
        // 14, so callers cannot assume a fixed list length.
        List<String> temp2 = new ArrayList<>();
        temp2.add("01.The Way to Heaven 天堂之路");
        temp2.add("02.Athair Ar Neamh 天上之父");
        temp2.add("03.Kiss of A Fairy 精灵之吻");
        temp2.add("04.Amarantine 永恒之约");
        temp2.add("05.Night Waltz 夜之华尔滋");
        temp2.add("06.White Sand Shore 白沙湾");
        temp2.add("07.The Golden Harp 黄金竖琴");
        temp2.add("08.The Colours of Love 爱的颜色");
        temp2.add("09.The Day of Truth 真实的一天");
        temp2.add("10.Sea of Clarity 清澈海洋");
        temp2.add("11.Clear Sky Over the Mountain 翻越山岭的晴朗天空");
        temp2.add("12.Ballerina 芭蕾女伶");
        temp2.add("13.Garden of Peace 平和花园");
        temp2.add("14.Rose of Tralee 爱尔兰玫瑰");
        temp2.add("15.The Holy Flame 圣火");
        // The list is stored by reference, so its contents are whatever was added before this put,
        // and it is not copied.
        musics.put(12, temp2);

        List<String> temp3 = new ArrayList<>();
        temp3.add("01. El Condor Pasa 老鹰之歌");
        temp3.add("02. The Sounds Of Silence 寂静之音");
        temp3.add("03. I Swear 誓言");
        temp3.add("04. Imagine 想象");
        temp3.add("05. Chariots Of Fire 火战车");
        temp3.add("06. Sacrifice 奉献");
        temp3.add("07. One Moment In Time 真爱时光");
        temp3.add("08. Song For The Lord 赞美主");
        temp3.add("09. Into Red Velvet 红丝绒");
        temp3.add("10. If You Leave Me Now 若你离去");
        temp3.add("11. I Want To Know What Love Is 爱的真谛");
        temp3.add("12. Tim's Lullaby 摇篮曲");
        temp3.add("13. Moment Of Fantasy 白日梦");
        temp3.add("14. Airy Voices 空灵之声");
        musics.put(2, temp3);


        List<String> temp4 = new ArrayList<>();
        temp4.add("01 Indian Dreams 印第安之梦");
        temp4.add("02 Magic winds 魔法风");
        temp4.add("03 Endless Horizon 无垠地平线");
        temp4.add("04 Visions 幻觉");
        temp4.add("05 After the rain 雨后");
        temp4.add("06 Birds over the rainbow 飞跃彩虹");
        temp4.add("07 Fly away 远走高飞");
        temp4.add("08 Along in the night 走过长夜");
        temp4.add("09 Nights of Barcelona 巴塞罗纳之夜");
        temp4.add("10 Indian summerrain 印第安夏天的雨");
        temp4.add("11 Song of the Mayas 马雅");
        temp4.add("12 Jupiter 木星");
        temp4.add("13 Machu Picchu 沙漠旷野");
        temp4.add("14 Solar winds 太阳风");
        musics.put(4,temp4);

        List<String> temp5 = new ArrayList<>();
        temp5.add("01. Mystica 秘密");
        temp5.add("02. Marco Polo 马可波罗");
        temp5.add("03. Raindrops on Your Face 雨");
        temp5.add("04. Summerwaltz 夏日华尔兹");
        temp5.add("05.Black windmill 黑风车");
        temp5.add("06.Japanese girl 东方女孩");
        temp5.add("07. The Wings of Ikarus 依卡路斯的羽翼");
        temp5.add("08.Theme From Missing思念");
        temp5.add("09.Sparkling Raindrops涟漪");
        temp5.add("10. Blue Love Theme 忧郁的爱");
        temp5.add("11.A Day Without Rain 晴天");
        temp5.add("12.Aqua Blue 水蓝");
        temp5.add("13.White Moon Over Tibet 西藏的月");
        temp5.add("14. Loverletter to You 情书");
        musics.put(8, temp5);

        List<String> temp6 = new ArrayList<>();
        // These entries carry an extra "by" credit in English and a dash-separated credit in
        // Chinese. As a result, the text after the number has no single layout that holds across
        // all lists.
        temp6.add("01. Turning by Suzanne Ciani 流转起舞 - 苏珊希雅妮");
        temp6.add("02. Dream Catcher by Secret Garden　追梦人 – 秘密花园");
        temp6.add("03. Beyond the Sundial by Kevin Kern 跨越日光 - 凯文柯恩");
        temp6.add("04. Adagio in Minor by Yanni 抒情小调 - 雅尼");
        temp6.add("05. Zarabanda by Karl Jenkins 萨拉邦德舞 - 凯尔真金斯");
        temp6.add("06. 辉く季节の中で 在辉煌的季节中 - 神思者");
        temp6.add("07. Lauren by David Friedman 罗兰 - 大卫费德曼");
        temp6.add("08. Give Me Your Hand by George Winston 执子之手 - 乔治温斯顿");
        temp6.add("09. The Soong Sister by Kitaro 宋家王朝 - 喜多郎");
        temp6.add("10. Ortaffa by Jean - Francois Maljean　欧塔妃 - 尚马龙");
        temp6.add("11. Beyond the Invisible by Enigma 隐喻 - 谜乐团");
        temp6.add("12. Hymn by Vangelis 赞美诗 - 范吉利斯");
        temp6.add("13. The Golden Land by Ceredwen 黄金大地 - 圣恩乐团");
        temp6.add("14. Breakout by Ronan Hardiman 突围 - 罗南哈德曼");
        musics.put(7, temp6);


        List<String> temp7 = new ArrayList<>();
        temp7.add("01. Gold Wings 希望之翼");
        temp7.add("02. Neptune　海王星");
        temp7.add("03. Diamonds　钻石");
        temp7.add("04. New Morning 清晨");
        temp7.add("05. Starry Sky 满天星");
        temp7.add("06. Mother Nature 反璞归真");
        temp7.add("07. The First Snowflakes 初雪");
        temp7.add("08. Sunset Glow 日落");
        temp7.add("09. Tenderness 款款柔情");
        temp7.add("10. The Purple Butterfly 紫蝴蝶");
        temp7.add("11. Melody Of Love 真爱");
        temp7.add("12. Spring-Water 春水");
        temp7.add("13. Blue Lagoon 蓝色珊瑚");
        temp7.add("14. Morning Sun 朝阳");
        musics.put(5, temp7);

        // The entries run 01 to 15. Index 0 of the list is "01", so position n in the list is the
        // track numbered n+1.
        List<String> temp8 = new ArrayList<>();
        temp8.add("01. A Woodland Night 森林中的一夜");
        temp8.add("02. Childhood Memory 童年");
        temp8.add("03. Irish Lullaby 爱尔兰摇篮曲");
        temp8.add("04. Whistle Of The Wind 风的呢喃");
        temp8.add("05. Irish Meditation 翩翩起舞");
        temp8.add("06. Luna 月光");
        temp8.add("07. Children's Eyes 童真");
        temp8.add("08. Ancient Poem 古诗");
        temp8.add("09. Just A Little Smile 浅笑");
        temp8.add("10. Flying High 高飞");
        temp8.add("11. White Sand Of Barbados 巴贝多的白沙");
        temp8.add("12. Moonlight Of Capri 卡布里的月光");
        temp8.add("13. African Sunset 非洲日落");
        temp8.add("14. Goodbye Little Susy 告别小苏西");
        temp8.add("15. Peaceful life 平安一生");
        musics.put(6, temp8);


        List<String> temp9 = new ArrayList<>();
        temp9.add("01. Love me tonight 今夜爱来临");
        temp9.add("02. Dreaming in the moonlight 梦于月光中");
        temp9.add("03. Song of the angles 天使群聚之歌");
        temp9.add("04. Mars and Venus 火星金星");
        temp9.add("05. Indian Summer 印第安的夏天");
        temp9.add("06. Love of my life 一生爱恋");
        temp9.add("07. Sunset Valley 落日幽谷");
        temp9.add("08. If I love again 再一次爱");
        temp9.add("09. Heaven on earth 人间天上");
        temp9.add("10. Good morning sunshine 日出晨安");
        temp9.add("11. For your heart only 唯心所识");
        temp9.add("12. Green leaves of spring 春枝绿叶");
        temp9.add("13. The way of the wind 微风吹拂的方式");
        temp9.add("14. Snow 静静的雪");
        musics.put(9, temp9);

        // Like every list here, entries are added in ascending number order. ArrayList keeps
        // insertion order, so get(0) returns the "01." entry.
        List<String> temp10 = new ArrayList<>();
        temp10.add("01. Orinoco Dreams 奥里诺科之梦");
        temp10.add("02. Beyond The Memory Of Man 曼岛的遥远记忆");
        temp10.add("03. May It Be 但愿如此《魔戒首部曲》主题曲");
        temp10.add("04. Lonely Whistler 寂寞口笛手");
        temp10.add("05. Serenade In Green 绿意小夜曲");
        temp10.add("06. Adagio Of The Highland 高地慢板");
        temp10.add("07. Incredible Stars 奇幻银河");
        temp10.add("08. Crystal Ball 水晶球");
        temp10.add("09. World Of Difference 异世界");
        temp10.add("10. River Of Dreams 梦河");
        temp10.add("11. The Holy Garden 圣洁花园");
        temp10.add("12. Careless Eyes 漫不经心的眼神");
        temp10.add("13. Into The West 《魔戒三部曲-王者再临》主题曲");
        temp10.add("14. The Lady And The Earl 淑女与伯爵");
        temp10.add("15. Dragon Heart 龙心");
        musics.put(11, temp10);

        List<String> temp11 = new ArrayList<>();
        temp11.add("01. The Wind Of Change 变幻之风");
        temp11.add("02. Annie's Wonderland 安妮的");
        temp11.add("03. Star Of Baghdad 巴格达之星");
        temp11.add("04. The Daylight 曙光");
        temp11.add("05. Annie's Song 安妮之歌");
        temp11.add("06. Laterna Magica 魔幻时刻");
        temp11.add("07. Adiemus 阿迪玛斯");
        temp11.add("08. Your Smile 你的笑靥");
        temp11.add("09. La Provence 普罗文斯");
        temp11.add("10. Little Mermaid 小美人鱼");
        temp11.add("11. Trilogy 三部曲");
        temp11.add("12. Three Times A Lady 钟爱一生");
        temp11.add("13. Mandy's Song 曼蒂");
        temp11.add("14. The Best Friends 挚友");
        musics.put(1, temp11);


        // Unlike the other lists, these entries have only English titles and no Chinese part after
        // them.
        List<String> temp12 = new ArrayList<>();
        temp12.add("01.April");
        temp12.add("02.Holy Spirit");
        temp12.add("03.Eternal Ring");
        temp12.add("04.Holy Water");
        temp12.add("05.First Rose in Spring");
        temp12.add("06.Limerick");
        temp12.add("07.The Foggy Dew");
        temp12.add("08.Temple of Pearl");
        temp12.add("09.Children of Atlantis");
        temp12.add("10.Shadow on the Sky");
        temp12.add("11.The Long Way Home");
        temp12.add("12.Misty River");
        temp12.add("13.Princess of the Moon");
        temp12.add("14.The Ancient Book");
        temp12.add("15.Rara Avis");
        // After this put, both maps hold 13 keys. The shown code does not write to either map
        // again after the static block finishes.
        musics.put(13, temp12);


    }

    /**
     * Looks up the label directly in the HashMap. For example, getMessage(7) returns the label put
     * under key 7, while getMessage(0), getMessage(14) or getMessage(null) return null, because
     * those keys are absent and HashMap.get accepts a null key. An int argument is autoboxed to
     * Integer, and Integer equality by value makes the lookup match.
     */
    public static String getMessage(Integer index){
        return datas.get(index);
    }


    /**
     * Returns the stored ArrayList itself, not a copy, so every caller and every later call for
     * the same key see the same list object. For example, getMusics(2) returns a 14-element list
     * whose first element is the "01." entry put under key 2. Keys outside 1 to 13, or null,
     * return null.
     */
    public static List<String> getMusics(Integer index) {
        return musics.get(index);
    }
}
