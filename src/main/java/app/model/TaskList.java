/*
 * Titled list of items, each marking a start-end range with a LinkKind. An item carries either
 * plain text or a source and target name pair.
 */
package app.model;

import java.util.List;

import app.model.kind.LinkKind;

public final class TaskList {
    public String title;
    public List<TaskItem> items;

    public static final class TaskItem {
        public String text;
        public String sourceName;
        public String targetName;
        public LinkKind info;
        public int start;
        public int end;

        /**
         * Sets the source and target names; text stays null.
         */
        public TaskItem(int start, int end, String sourceName, String targetName, LinkKind info) {
            this.start = start;
            this.end = end;
            this.sourceName = sourceName;
            this.targetName = targetName;
            this.info = info;
        }

        /**
         * Sets only text; sourceName and targetName stay null.
         */
        public TaskItem(int start, int end, String text, LinkKind info) {
            this.start = start;
            this.end = end;
            this.text = text;
            this.info = info;
        }
    }
}
