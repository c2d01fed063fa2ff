package com.evladex.ruixiang.homePage.adapter.decoration;

/**
 * 车型分类网格的间隔：the two-column car category grid; the tiles keep their own margins, so the
 * gap given here is a thin one.
 */
public class GridSpaceItemCarDecoration extends GridSpace2ItemDecoration {

    /**
     * @param space 间隔，像素
     */
    public GridSpaceItemCarDecoration(int space) {
        super(space);
    }
}
