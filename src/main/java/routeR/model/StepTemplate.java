/*
 * Holds one step-flow row: a source station, an end station, a step count and an id.
 * FlowPathPlanner reads these rows as directed weighted edges and reports routes as lists of their
 * ids.
 */
package routeR.model;

public class StepTemplate {
    private String sou;
    private String end;
    private Long step;
    private Long id;

    public StepTemplate() {}

    public StepTemplate(String sou, String end, Long step, Long id) {
        this.sou = sou;
        this.end = end;
        this.step = step;
        this.id = id;
    }

    /**
     * aConn needs at least four elements in the order source, end, step, id; a short array throws
     * ArrayIndexOutOfBoundsException, and a non-numeric step or id makes Long.parseLong throw
     * NumberFormatException.
     */
    public StepTemplate(String[] aConn) {
        this.sou = aConn[0];
        this.end = aConn[1];
        this.step = Long.parseLong(aConn[2]);
        this.id = Long.parseLong(aConn[3]);
    }

    // Getter和Setter方法
    public String getSou() { return sou; }
    public void setSou(String sou) { this.sou = sou; }

    public String getEnd() { return end; }
    public void setEnd(String end) { this.end = end; }

    public Long getStep() { return step; }
    public void setStep(Long step) { this.step = step; }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
}
