package app.topic;

import app.module.marker.ModuleMarker;

/**
 * Receives the text the user wrote in the comment editor.
 */
public interface OnTopicCommentListener extends ModuleMarker {
    void doComment(String content);
}
