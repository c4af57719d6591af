// The media scan's callback (app.viewmodel.MediaScanListener) under the name the decompiled SaveImageTask imports it by.
package viewmodel

class ScanCompletedListener : app.viewmodel.MediaScanListener()
