/*
 * Implements Server for a group, adding group id, VIP flag, alias and line and visibility flags.
 */
package com.selnoria.fastestspeed.constants.bean

data class InnerServer(
	override var name: String, // 组名
	var id: Int, // 组id
	var vip: Boolean, // 是否VIP
	override var code: String,
	var oName: String, // 别名
	var showLine: Boolean,
	// 是否要展示线路
	override var resId: Int,
	var visible: Boolean,
) : Server
