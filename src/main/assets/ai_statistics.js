(function(){return document.title;})();
