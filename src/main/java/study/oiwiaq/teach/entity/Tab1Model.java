/*
 * Supplies fixed article entries for tab pages, each with a title, a cover image address and a
 * link address, plus an optional author nickname and read-count label. Every static getData method
 * builds a new ArrayList on each call, so a caller may change its copy without affecting what
 * later calls return. All fields are public and can be written after construction.
 */
package study.oiwiaq.teach.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Tab1Model implements Serializable {
    public String title;
    public String nick;
    /**
     * Held as ready-made display text, such as the "1w+阅读" labels in getData1, rather than as a
     * number.
     */
    public String readCount;//已读次数
    public String cover;
    public String url;

    /**
     * Short form, used from getData2 through getData6; nick and readCount are left null, so code
     * that shows them must handle null.
     */
    public Tab1Model(String title, String cover, String url) {
        this.title = title;
        this.cover = cover;
        this.url = url;
    }

    /**
     * The argument order differs from the short form: cover moves from second to fourth place,
     * after nick and readCount, so switching constructors means reordering the strings.
     */
    public Tab1Model(String title,String nick, String readCount,String cover, String url) {
        this.title = title;
        this.nick = nick;
        this.readCount = readCount;
        this.cover = cover;
        this.url = url;
    }

    /**
     * 获取页面数据
     */

    public static ArrayList<Tab1Model> getData1() {
        // Both entries use the five-field form, which makes these the only entries here with a
        // nickname and a read-count label.
        ArrayList<Tab1Model> models = new ArrayList<>();
        models.add(new Tab1Model("设定目标时，5种不同的动力思考方式", "晨光漫步", "1w+阅读","http://image.uokon.cn/1975-goals.jpg","https://www.uokon.com/self-improve/differently-about-motivation.html"));
        models.add(new Tab1Model("如何制定行动计划并实现个人目标", "星河远行", "1w+阅读","http://image.uokon.cn/19814-action.jpg","https://www.uokon.com/productivity/action-plan.html"));
        return models;
    }
    public static ArrayList<Tab1Model> getData2() {
        ArrayList<Tab1Model> models = new ArrayList<>();
        // Each entry passes an empty cover, so these four carry only a title and a link; the
        // second entry's link also appears in getData3.
        models.add(new Tab1Model("时间管理", "","https://www.uokon.com/work/method-of-timemanagement.html"));
        models.add(new Tab1Model("提高效率", "","https://www.uokon.com/productivity/prioritize-right-in-10-minutes.html"));
        models.add(new Tab1Model("委派工作", "","https://www.uokon.com/productivity/delegate-work.html"));
        models.add(new Tab1Model("长期目标", "","https://www.uokon.com/productivity/long-term-goals.html"));
        return models;
    }
    public static ArrayList<Tab1Model> getData3() {
        ArrayList<Tab1Model> models = new ArrayList<>();
        // Eleven entries, each with a cover; the image addresses mix http and https exactly as
        // written.
        models.add(new Tab1Model("确保工作中有效沟通的7种方法","http://image.uokon.cn/19625-contact.jpg","https://www.uokon.com/productivity/communication-at-work.html"));
        models.add(new Tab1Model("如何在10分钟内确定正确的优先级，让工作效率提高10倍","http://image.uokon.cn/19219-scales.jpg","https://www.uokon.com/productivity/prioritize-right-in-10-minutes.html"));
        models.add(new Tab1Model("多任务管理的9个技巧，提高你的工作效率","http://image.uokon.cn/1914-multitasking.jpg","https://www.uokon.com/productivity/multitasking-management.html"));
        models.add(new Tab1Model("提高解决问题能力的6种有效方法","http://image.uokon.cn/1898-solution.jpg","https://www.uokon.com/productivity/solving-skills.html"));
        models.add(new Tab1Model("初学者冥想：如何快速深入的冥想","http://image.uokon.cn/181117-meditate.jpg","https://www.uokon.com/psychology/start-meditation.html"));
        models.add(new Tab1Model("2020年，给自己这14个个人目标","http://image.uokon.cn/191122-2020ways.jpg","https://www.uokon.com/life/2020personal-goals.html"));
        models.add(new Tab1Model("如何为业务增长培养成长型思维","https://image.uokon.cn/220331-growth.jpg","https://www.uokon.com/work/growth-mindset-business.html"));
        models.add(new Tab1Model("如何应对情绪化的员工？4种方法","https://image.uokon.cn/220220-emotional.jpg","https://www.uokon.com/work/deal-emotional-employee.html"));
        models.add(new Tab1Model("7种最有效的时间管理方法！帮助你提高效率","https://image.uokon.cn/220114-time-manger.jpg","https://www.uokon.com/work/method-of-timemanagement.html"));
        models.add(new Tab1Model("创业倦怠：避免和克服它的6种方法","https://image.uokon.cn/211218-burnout.jpg","https://www.uokon.com/work/entrepreneurial-burnout.html"));
        models.add(new Tab1Model("为了提高工作效率，你需要休息一下","http://image.uokon.cn/21321-take-a-rest.jpg","https://www.uokon.com/work/take-a-break-from-work.html"));
        return models;
    }
    /**
     * Six entries with every passed field empty, so the list has six rows while title, cover and
     * url are all empty strings.
     */
    public static ArrayList<Tab1Model> getData4() {
        ArrayList<Tab1Model> models = new ArrayList<>();
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        return models;
    }
    /**
     * Builds the same six all-empty entries as getData4, as a separate list.
     */
    public static ArrayList<Tab1Model> getData5() {
        ArrayList<Tab1Model> models = new ArrayList<>();
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        return models;
    }
    /**
     * Identical in content to getData4 and getData5, though each call still returns its own new
     * list.
     */
    public static ArrayList<Tab1Model> getData6() {
        ArrayList<Tab1Model> models = new ArrayList<>();
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        models.add(new Tab1Model("", "", ""));
        return models;
    }
}
