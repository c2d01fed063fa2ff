package com.evladex.ruixiang.homePage.bean;

/**
 * Menu entries of the home grid and of the pay-method / amount lists.
 */
public class Category {

    /**
     * One entry: a drawable (0 when the entry has none), a title, and the selected flag.
     */
    public static class MenuItem {

        private int resourceId;
        private String title;
        private boolean add;

        public MenuItem(int resourceId, String title, boolean add) {
            this.resourceId = resourceId;
            this.title = title;
            this.add = add;
        }

        public MenuItem(String title, boolean add) {
            this(0, title, add);
        }

        public int getResourceId() {
            return resourceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }
    }
}
