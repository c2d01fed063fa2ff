// Stand-in for the Tencent raster map SDK's Circle (com.tencent.mapsdk.raster.model), written for
// this project: the app only declares a field of this type and never draws one.
package com.tencent.mapsdk.raster.model;

public class Circle {
}
