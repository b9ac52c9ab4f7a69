/*
 * Implements Server, adding an arrow resource id and a mutable open flag.
 */
package com.selnoria.fastestspeed.constants.bean

data class OuterServer(
	override var name: String,
	override var code: String,
	override var resId: Int,
	var arrowId: Int,
	var open: Boolean,
) : Server
