package com.selnoria.fastestspeed.constants.bean;

/**
 * An empty marker type. It declares no methods or constants.
 */
public interface Server {}
