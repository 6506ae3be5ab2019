/*
 * Community scenes, each carrying a numeric id, a description and a tracking page name; static
 * lookups map an id to its description or page name.
 */
package com.jd.jr.stock.core.community.bean;

/**
 * 社区场景：场景号、描述、埋点页面
 */
public enum SceneIdEnum {
    GUAN_ZHU(1, "关注", "jdgp_zx_followed"),
    GE_REN_ZHU_YE(2, "个人主页", "jdgp_zx_personal");

    private final int sceneId;
    private final String description;
    private final String ctp;

    SceneIdEnum(int sceneId, String description, String ctp) {
        this.sceneId = sceneId;
        this.description = description;
        this.ctp = ctp;
    }

    public int getSceneId() {
        return sceneId;
    }

    /**
     * Linear scan over the constants; an unknown id gives null, which the public lookups turn into
     * "".
     */
    private static SceneIdEnum of(int sceneId) {
        for (SceneIdEnum scene : values()) {
            if (scene.sceneId == sceneId) {
                return scene;
            }
        }
        return null;
    }

    /**
     * An unknown id gives "", e.g. 3 matches no scene.
     */
    public static String getDescriptionByType(int sceneId) {
        SceneIdEnum scene = of(sceneId);
        return scene == null ? "" : scene.description;
    }

    /**
     * Same lookup as the description, returning the tracking page name instead, or "" for an
     * unknown id.
     */
    public static String getCtpyType(int sceneId) {
        SceneIdEnum scene = of(sceneId);
        return scene == null ? "" : scene.ctp;
    }
}
