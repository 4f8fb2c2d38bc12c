package com.sm.sbml

import com.android.base.net.NetEnvironment
import com.sm.sbml.server.AppServer
import com.sm.sbml.storage.LocalSpData
import org.junit.rules.ExternalResource

/** The stand-in server for each test: started, the app's stored server setting pointed at it, stopped after. */
class ServerRule : ExternalResource() {
    lateinit var server: AppServer

    override fun before() {
        server = AppServer.start()
        // Requests read the stored setting back, so the stored value is the one under test, not
        // server.url.
        LocalSpData.apiEnv = server.url
        NetEnvironment.setEnv(LocalSpData.apiEnv)
    }

    override fun after() {
        server.stop()
        // Cleared so that later tests never reach the stopped server.
        NetEnvironment.setEnv(null)
    }
}
