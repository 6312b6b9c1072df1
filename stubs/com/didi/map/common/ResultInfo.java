// Stand-in for the map/navigation engine SDK (no registry serves it): a server response of the map SDK.
package com.didi.map.common;

public class ResultInfo {
}
