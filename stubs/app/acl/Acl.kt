// Stand-in for shadowsocks core's acl.Acl (the core library is not published): where an ACL rules file lives.
package app.acl

import android.content.Context
import app.env.AppEnv
import java.io.File

object Acl {
    fun getFile(id: String, context: Context = AppEnv.deviceStorage) = File(context.noBackupFilesDir, "$id.acl")
}
