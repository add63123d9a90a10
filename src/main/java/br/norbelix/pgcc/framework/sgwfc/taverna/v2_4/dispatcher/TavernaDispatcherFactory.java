/*
 * Maps a Taverna dispatch-layer class name to a new dispatcher object. Each returned subclass
 * fills in its own group, artifact, version and dispatcher class in its constructor, so callers
 * get a ready-described layer. Unlike the Kepler task factory, an unknown name is an error here,
 * not a default.
 */
package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl.ErrorBounceDispatcher;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl.FailoverDispatcher;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl.InvokeDispatcher;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl.LoopDispatcher;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl.ParallelizeDispatcher;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl.PatchedInvokeDispatcher;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl.RetryDispatcher;

public class TavernaDispatcherFactory {

  /**
   * Names must match exactly, case included. For example,
   * "net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Retry" yields a RetryDispatcher.
   * Every call builds a fresh instance, so callers never share one. A null or unknown _class
   * reaches the final else and throws a RuntimeException that names the rejected value.
   */
  public static TavernaDispatcher createDispatcher(String _class) {
    if ("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Loop".equals(_class))
      return new LoopDispatcher();
    else if ("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Parallelize".equals(_class))
      return new ParallelizeDispatcher();
    else if ("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.ErrorBounce".equals(_class))
      return new ErrorBounceDispatcher();
    else if ("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Failover".equals(_class))
      return new FailoverDispatcher();
    else if ("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Retry".equals(_class))
      return new RetryDispatcher();
    else if ("net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Invoke".equals(_class))
      return new InvokeDispatcher();
    else if ("net.sf.taverna.t2.component.PatchedInvoke".equals(_class))
      return new PatchedInvokeDispatcher();
    else
      throw new RuntimeException("Dispatcher type not found: " + _class);
  }
}
