/*
 * Runs the fit2par simulation as an applet: a static block turns off optional OSP tools, init adds
 * resource search paths and builds the model, and reset, initialize and stop delegate to the model
 * and its simulation.
 */
package britemex;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class fit2parApplet extends LauncherApplet {

        static { // Do not load the optional OSP tools
          OSPRuntime.loadTranslatorTool = false;
          OSPRuntime.loadVideoTool = false;
          OSPRuntime.loadDataTool = false;
          OSPRuntime.loadFourierTool = false;
          OSPRuntime.loadExportTool = false;
        }

        public void init() {
          super.init(); 
          ResourceLoader.addAppletSearchPath("/");
          ResourceLoader.addSearchPath(getCodeBase()+"");
          ResourceLoader.addSearchPath("");
          if (getParentFrame()!=null) {
            // With a parent frame the main window is named plottingFrame and bound to that frame;
            // otherwise the model is built with no window name or frame.
            _model = new fit2par("plottingFrame",getParentFrame(),getCodeBase(),this,null,true);
            _simulation = _model._getSimulation(); _view  = _model._getView();
          } else {
            _model = new fit2par(null,null,getCodeBase(),this,null,true);
            _simulation = _model._getSimulation(); _view  = _model._getView();
          }
          _simulation.initEmersion();
        }

        public void _reset() {
          _model._reset();
        }

        public void _initialize() {
          _model._initialize();
        }

        // Method executed during stopping
        public void stop () {
          // Leaving the page hands shutdown to the simulation's exit handling.
          _model.getSimulation().onExit();
        }

}
