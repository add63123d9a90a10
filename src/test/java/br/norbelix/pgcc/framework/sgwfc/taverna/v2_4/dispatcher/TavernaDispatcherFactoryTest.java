/*
 * Checks that TavernaDispatcherFactory.createDispatcher turns a dispatch layer's class name into
 * the matching TavernaDispatcher subtype. That subtype carries its group, artifact, version and
 * the class name. An unknown name is rejected with a RuntimeException whose message names it.
 */
package br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl.PatchedInvokeDispatcher;
import br.norbelix.pgcc.framework.sgwfc.taverna.v2_4.dispatcher.impl.RetryDispatcher;

import org.junit.Test;

public class TavernaDispatcherFactoryTest {

  /**
   * Joins the four fields as group:artifact:version, then a space and the class, so one assert
   * covers them all.
   */
  private static String coordinates(TavernaDispatcher dispatcher) {
    return dispatcher.getGroup() + ":" + dispatcher.getArtifact() + ":" + dispatcher.getVersion() + " "
        + dispatcher.getDispatcherClass();
  }

  @Test
  public void createsDispatcherWithItsCoordinates() {
    String retry = "net.sf.taverna.t2.workflowmodel.processor.dispatch.layers.Retry";
    TavernaDispatcher dispatcher = TavernaDispatcherFactory.createDispatcher(retry);
    assertTrue(dispatcher instanceof RetryDispatcher);
    // The dispatcher class repeats the requested name exactly, while the coordinates are fixed for
    // each layer type.
    assertEquals("net.sf.taverna.t2.core:workflowmodel-impl:1.4 " + retry, coordinates(dispatcher));

    dispatcher = TavernaDispatcherFactory.createDispatcher("net.sf.taverna.t2.component.PatchedInvoke");
    assertTrue(dispatcher instanceof PatchedInvokeDispatcher);
    assertEquals("net.sf.taverna.t2.component:component-activity:1.0.1 net.sf.taverna.t2.component.PatchedInvoke",
        coordinates(dispatcher));
  }

  @Test
  public void unknownLayerThrowsNamingIt() {
    try {
      TavernaDispatcherFactory.createDispatcher("my.Layer");
      // Reached only if no exception was thrown. fail() raises AssertionError, which is an Error
      // and not a RuntimeException, so the catch below cannot swallow it.
      fail();
    } catch (RuntimeException e) {
      // The message is the fixed text followed by the unknown name, with nothing else around it.
      assertEquals("Dispatcher type not found: my.Layer", e.getMessage());
    }
  }
}
