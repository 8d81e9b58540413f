/* Replacement of the old web service client runtime (stubs/): the context of a service; it holds no state. */
package weblogic.webservice.context;

public class WebServiceContext {
}
