// Stand-in for the map/navigation engine SDK (no registry serves it): a navigation request/data type.
package com.didi.navi.outer.json;

public class NaviData {
}
