/*
 * One checklist item as a plain bean: a name, a type, a done flag and free-text fields. The list,
 * the detail screen, the calculator and the export read and write them through the getters and
 * setters.
 */
package eu.prilelin.meineparty;

/**
 * One item of the checklist. Gson stores the fields as they are; the costs stay the text that was
 * typed, and Calculator reads them.
 */
public class ChecklistObject {

    /**
     * The name also identifies the item: the detail screen finds the item by name, and its photo
     * folder is named after it.
     */
    String name;
    ChecklistObjectTypeEnum type;
    /**
     * It is boxed, so it can be null when not set by the constructor. Readers compare it with
     * Boolean.TRUE instead of unboxing it.
     */
    Boolean isDone;
    String info;
    String planCost;
    String isCost;
    String linkString;

    public ChecklistObject(String name, ChecklistObjectTypeEnum type) {
        this.name = name;
        this.type = type;
        this.isDone = false;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ChecklistObjectTypeEnum getType() {
        return type;
    }

    public void setType(ChecklistObjectTypeEnum type) {
        this.type = type;
    }

    public Boolean getDone() {
        return isDone;
    }

    public void setDone(Boolean done) {
        this.isDone = done;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPlanCost() {
        return planCost;
    }

    public void setPlanCost(String planCost) {
        this.planCost = planCost;
    }

    public String getIsCost() {
        return isCost;
    }

    public void setIsCost(String isCost) {
        this.isCost = isCost;
    }

    public String getLinkString() {
        return linkString;
    }

    public void setLinkString(String linkString) {
        this.linkString = linkString;
    }
}
